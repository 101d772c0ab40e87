package data;

/**
 * One sport or club team the fan can pick (men's, basketball, women's, under-20, ...), by id.
 */
public class EsportesData {
    private int id;

    public int getId() {
        return id;
    }
}
