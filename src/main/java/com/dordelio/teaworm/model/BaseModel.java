/*
 * Base for network-backed models. Each instance owns an ApiClient tagged with the concrete class
 * name, so cancel drops every request this model type sent under that tag.
 */
package com.dordelio.teaworm.model;

import com.dordelio.teaworm.ui.base.LoginCallback;
import com.dordelio.teaworm.utils.ApiClient;

public class BaseModel implements Cancellable {

    public ApiClient requester;
    /**
     * getClass() resolves to the subclass, so every subclass gets its own tag.
     */
    protected final String tag =  this.getClass().getSimpleName();

    public BaseModel(LoginCallback callback) {
        requester = new ApiClient(callback, tag);
    }

    /**
     * Subclasses that never call a constructor explicitly land here, giving the client a null
     * login callback.
     */
    public BaseModel() {
        this(null);
    }

    @Override
    public void cancel() {
        requester.cancelByTag(tag);
    }

}
