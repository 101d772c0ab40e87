/*
 * Holds the pieces of one home screen payload as plain fields with getters and setters: a user, an
 * array of banners plus a single second banner, a store banner, an escalacao block and an array of
 * videos. Nothing is computed here; each setter stores its argument and each getter returns the
 * stored reference, so arrays passed in or read out are the same objects the caller holds.
 */
package data;

import models.user.UserModel;

public class HomeData {
    /**
     * Starts at -1 until setType is called, so -1 here means no type was set.
     */
    private int type = -1;

    /**
     * Starts as an empty string rather than null, so getData returns "" when the value was never
     * set.
     */
    private String data = "";
    private UserModel userModel;
    private BannerData[] bannerData;
    private BannerData bannerData2;
    private BannerLojaData bannerLojaData;
    private EscalacaoData escalacaoData;
    private VideosHomeData[] videosData;

    public BannerData[] getBannerData() {
        return bannerData;
    }

    public BannerData getBannerData2() {
        return bannerData2;
    }

    public BannerLojaData getBannerLojaData() {
        return bannerLojaData;
    }

    public EscalacaoData getEscalacaoData() {
        return escalacaoData;
    }

    public String getData() {
        return data;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public VideosHomeData[] getVideosData() {
        return videosData;
    }

    public int getType() {
        return type;
    }

    public void setBannerData(BannerData[] bannerData) {
        this.bannerData = bannerData;
    }

    public void setBannerData2(BannerData bannerData2) {
        this.bannerData2 = bannerData2;
    }

    public void setBannerLojaData(BannerLojaData bannerLojaData) {
        this.bannerLojaData = bannerLojaData;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEscalacaoData(EscalacaoData escalacaoData) {
        this.escalacaoData = escalacaoData;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public void setVideosData(VideosHomeData[] videosData) {
        this.videosData = videosData;
    }
}
