/*
 * Lists the two preview scale modes returned by BaseView.getScaleType.
 */
package cz.ralnono.zenid.sdk.view.base;

public
enum ScaleType {
    CENTER_INSIDE,
    CENTER_CROP,
}
