/*
 * Forwards a tap on a quiz category to the listener stored in a MultiTypeAdapter. The category
 * fields are read from the QuizCategoriaData when the click happens, while imageUrl, position and
 * flag are fixed at construction.
 */
package app.feed;

import adapter.AdapterQuizCategoria;

import android.view.View;

import app.adapter.MultiTypeAdapter;

import data.QuizCategoriaData;

public final class QuizCategoryClickListener implements View.OnClickListener {
    public final MultiTypeAdapter adapter;
    public final QuizCategoriaData category;
    public final String imageUrl;
    public final int position;
    public final boolean flag;

    public QuizCategoryClickListener(MultiTypeAdapter adapter, QuizCategoriaData category, String imageUrl, int position, boolean flag) {
        this.adapter = adapter;
        this.category = category;
        this.imageUrl = imageUrl;
        this.position = position;
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        MultiTypeAdapter adapterQuizCategoria = this.adapter;

        QuizCategoriaData item = this.category;
        int categoryId = item.getId();
        String categoryTitle = item.getTitulo();
        String categoryDescription = item.getDescricao();
        String categoryActive = item.getQuantidade();
        String categoryImg = item.getImg();
        boolean potentaMaxima = item.isFullScreen();
        int adapterPosition = this.position;
        boolean isLast = this.flag;
        // The adapter's listener must be an AdapterQuizCategoria.Listener; a null or other type
        // fails here. Argument order matters: the flag comes before isFullScreen, which is passed
        // last.
        Object listener = adapterQuizCategoria.listener;
        ((AdapterQuizCategoria.Listener) listener).onCategorySelected(categoryId, categoryTitle, categoryDescription, categoryActive, this.imageUrl, categoryImg, adapterPosition, isLast, potentaMaxima);
    }
}
