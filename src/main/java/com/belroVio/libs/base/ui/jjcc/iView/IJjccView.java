/*
 * Callback contract that the result popups invoke when their buttons are tapped.
 */
package com.belroVio.libs.base.ui.jjcc.iView;

public interface IJjccView {
    void OnRestartGame();

    void OnAgainGame();

    void OnBank();

    void OnNext();

}
