/*
 * Results and suggestions each arrive as a single string; failure carries an ErrorType and a
 * message.
 */
package com.dordelio.teaworm.presenter;

import com.dordelio.teaworm.utils.ApiClient.ErrorType;

public interface SearchView {

    void showResult(String result);

    void showSuggestions(String result);

    void loadFail(ErrorType errorType, String msg);

}
