package ui;

/**
 * The views of the news centre that its activity and callbacks reach, set by the activity after
 * setContentView. Each field is cast to its view type where it is used.
 */
public final class NoticiasViews {
    public Object voltar;
    public Object aguarde;
    public Object categoriaTodas;
    public Object categoriaFavorito;
    public Object newsList;
    public Object categoriaGroup;
}
