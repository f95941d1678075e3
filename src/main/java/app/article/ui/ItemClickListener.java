/*
 * Generic single-method callback that receives the item bound to a clicked row.
 */
package app.article.ui;

public interface ItemClickListener<T> {
    void onItemClick(T item);
}
