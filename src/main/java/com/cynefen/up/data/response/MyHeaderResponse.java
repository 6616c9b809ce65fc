/*
 * Holds the data for a header: an image, primary and secondary text, two hint strings and a
 * highlight flag, all bound from JSON by fastjson. The hint strings start empty and their setters
 * throw on null, so getters for them always return a string. image, primary and secondary have no
 * default and may be null.
 */
package com.cynefen.up.data.response;

import kotlin.jvm.internal.Intrinsics;

import com.alibaba.fastjson.annotation.JSONField;
import com.cynefen.up.data.entity.Image;

public final class MyHeaderResponse extends BaseResponse {
    private Image image;
    private String primary;
    private String secondary;
    /**
     * Bound to the JSON key hint_for_job_category. It stays empty, not null, when the key is
     * missing.
     */
    @JSONField(name = "hint_for_job_category")
    private String hintForJobCategory = "";

    /**
     * Bound to the JSON key hint_for_job_expectation, with the same empty default and non-null
     * setter as the category hint.
     */
    @JSONField(name = "hint_for_job_expectation")
    private String hintForJobExpectation = "";

    /**
     * Bound to highlight_header and false unless the response sets it.
     */
    @JSONField(name = "highlight_header")
    private boolean highlightHeader;

    public final boolean getHighlightHeader() {
        return highlightHeader;
    }

    public final String getHintForJobCategory() {
        return hintForJobCategory;
    }

    public final String getHintForJobExpectation() {
        return hintForJobExpectation;
    }

    public final Image getImage() {
        return image;
    }

    public final String getPrimary() {
        return primary;
    }

    public final String getSecondary() {
        return secondary;
    }

    public final void setHighlightHeader(boolean highlightHeader) {
        this.highlightHeader = highlightHeader;
    }

    public final void setHintForJobCategory(String hintForJobCategory) {
        Intrinsics.checkParameterIsNotNull(hintForJobCategory, "<set-?>");
        this.hintForJobCategory = hintForJobCategory;
    }

    public final void setHintForJobExpectation(String hintForJobExpectation) {
        Intrinsics.checkParameterIsNotNull(hintForJobExpectation, "<set-?>");
        this.hintForJobExpectation = hintForJobExpectation;
    }

    public final void setImage(Image image) {
        this.image = image;
    }

    public final void setPrimary(String primary) {
        this.primary = primary;
    }

    public final void setSecondary(String secondary) {
        this.secondary = secondary;
    }
}
