/*
 * Pairs a flip card view with an integer position.
 */
package app.model;

import com.wajahatkarim3.easyflipview.EasyFlipView;

public class FlipCardHolder {
    public int position;
    public EasyFlipView flipView;
}
