// Stand-in for the cn.addapp pickers library: single-column pick callback.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
