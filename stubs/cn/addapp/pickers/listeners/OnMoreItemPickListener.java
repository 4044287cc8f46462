// Stand-in for the cn.addapp pickers library: linked-columns pick callback (third is null with two columns).
package cn.addapp.pickers.listeners;

public interface OnMoreItemPickListener<T> {
    void onItemPicked(T first, T second, T third);
}
