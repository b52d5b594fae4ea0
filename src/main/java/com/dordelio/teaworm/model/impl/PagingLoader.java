package com.dordelio.teaworm.model.impl;

/**
 * Loads one page of data.
 */
public interface PagingLoader {

    void loadPage(int pageSize, int pageNum);
}
