package com.renteto.parents.x.widget.banner.transformer;

/**
 * 轮播图的页面切换动画基类,与 viewpagertransform 包的同名基类相同。
 */
public abstract class ABaseTransformer extends com.renteto.parents.x.widget.viewpagertransform.ABaseTransformer {
}
