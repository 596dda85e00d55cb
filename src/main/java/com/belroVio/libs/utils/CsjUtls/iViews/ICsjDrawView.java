package com.belroVio.libs.utils.CsjUtls.iViews;

/**
 * Declares removeAllViews so callers can clear a draw ad holder through this type.
 */
public interface ICsjDrawView {

    public void removeAllViews();
}
