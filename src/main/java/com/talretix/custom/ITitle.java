/*
 * Shared contract for title bars: setting and reading the title, and one click callback.
 */
package com.talretix.custom;

public interface ITitle {
    public void setTitleTxt(String str);

    public String getTitleTxt();

    public void onclick(ITitleCallback itc);
}
