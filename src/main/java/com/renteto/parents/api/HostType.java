/*
 * Integer codes 1 to 3 name backend host variants, next to a separate TYPE_COUNT of 2.
 */
package com.renteto.parents.api;

public class HostType {

    /** 可能有其他后端地址 */
    public final static int TYPE_COUNT = 2;
    /** 爆脑号开放版域名 */
    public final static int BaoNaoHaoOldVersion = 1;
    /** 新版iXiao域名 */
    public final static int BaoNaoHaoNewVersion = 2;
    /** 新个性化域名 */
    public static final int BaoNaoHaoNewVersion_II = 3;
}
