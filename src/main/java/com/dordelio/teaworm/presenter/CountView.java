package com.dordelio.teaworm.presenter;

public interface CountView {

    void setCount(String likeId, int count);

    void setCountWithState(String likeId, int count, boolean likeStatus);
}
