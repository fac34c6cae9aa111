/*
 * Callback that receives a rating value, a remark and two criteria identifiers.
 */
package com.galnoto.fieldweb.FieldWeb.Task;

public interface OnSaveRating {
    void onRating(float mRating, String mRemark, String mRatingCriteriaID, String mRatingCriteriaMapID);
}
