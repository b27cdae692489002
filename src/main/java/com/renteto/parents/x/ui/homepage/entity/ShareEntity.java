/*
 * Holds the four strings of a share item (share link, image link, title and description) with
 * plain getters and setters. DEFAULT is an anonymous subclass whose getters return fixed literals
 * and ignore the fields, so calling its setters changes the stored fields but not what its getters
 * return.
 */
package com.renteto.parents.x.ui.homepage.entity;

public class ShareEntity {
    private String shareUrl;
    private String imageUrl;
    private String title;
    private String describe;
    public static ShareEntity DEFAULT = new ShareEntity(){
        @Override
        public String getShareUrl() {
            return "www.baidu.com";
        }

        @Override
        public String getImageUrl() {
            return "https://imgsa.baidu.com/baike/c0%3Dbaike150%2C5%2C5%2C150%2C50/sign=80a1838ce6cd7b89fd6132d16e4d29c2/a8773912b31bb051acbf306e367adab44bede0d9.jpg";
        }

        @Override
        public String getTitle() {
            return "微信mars大驾";
        }

        @Override
        public String getDescribe() {
            return "微信终端跨平台组件mars开源";
        }
    };
    /**
     * Leaves all four fields null until the setters are called, so the getters return null until
     * then.
     */
    public ShareEntity() {

    }
    /**
     * Stores the arguments as given, without checks, so any of them may be null.
     */
    public ShareEntity(String shareUrl, String imageUrl, String title, String describe) {
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.title = title;
        this.describe = describe;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
