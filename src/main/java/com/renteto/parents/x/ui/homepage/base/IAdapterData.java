package com.renteto.parents.x.ui.homepage.base;

import java.util.List;

/**
 * Data operations of a list adapter: append a page or one item, replace all, or empty it.
 */
public interface IAdapterData<T> {
    void addData(List<T> data);

    void addData(T data);

    void refresh(List<T> data);

    void clean();
}
