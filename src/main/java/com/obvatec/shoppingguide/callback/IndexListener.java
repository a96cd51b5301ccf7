/*
 * Single-method callback that receives the new index as an int position.
 */
package com.obvatec.shoppingguide.callback;

/**
 * 切换图片监听
 */

public interface IndexListener {

    void onIndexChanged(int position);

}
