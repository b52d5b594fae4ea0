/*
 * Callbacks that deliver a LevelObject, or an ErrorType and message on failure.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.entity.LevelObject;
import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface LevelView {

    void loadLevel(LevelObject levelObject);

    void loadFail(ErrorType errorType, String msg);

}
