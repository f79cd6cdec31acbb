/*
 * Caches app info records in an ACache, each under "appinfo_" plus its id, along with a separately
 * stored count. getAppInfo checks the cache first. On a miss it starts a background fetch from
 * ParentService and returns at once with whatever the cache holds, which is null for an id not yet
 * fetched. The fetched list is then written into the cache by initAppInfoCache, so later calls
 * find the record. The ACache handle is created on first use and reused afterwards.
 */
package com.sytevo.parent.api;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.ACache;
import com.sytevo.parent.util.NoNetWorkException;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用信息工具类
 *
 */
public class AppInfoUtil {

    private static final String CACHE_APPINFO_NUM ="km_appinfonum_";
    private static final String CACHE_APPINFO ="km_appinfo_";
    private static final String PREFIX_APPINFO = "appinfo_";

    private static AppInfoUtil instance;
    private ACache aCache;

    public static AppInfoUtil getInstance() {
        if (instance == null) {
            synchronized (AppInfoUtil.class) {
                if (instance == null) {
                    instance = new AppInfoUtil();
                }
            }
        }
        return instance;
    }

    private ACache getACacheInstance() {
        if (aCache == null) {
            aCache = AppContext.getInstance().getACacheInstance(CACHE_APPINFO);
        }
        return aCache;
    }

    /**
     * Returns 0 when no count has been stored. The count is only changed through setAppInfoNum.
     */
    public int getAppInfoNum(){
        int appInfo=0;

        if(getACacheInstance().getAsObject(CACHE_APPINFO_NUM)!=null){
            appInfo =(Integer)getACacheInstance().getAsObject(CACHE_APPINFO_NUM);
        }
        return appInfo;
    }

    public void setAppInfoNum(int num){
        getACacheInstance().put(CACHE_APPINFO_NUM, num);
    }

    /**
     * The fetch runs on its own thread, so the read right after it usually finds nothing for a new
     * id. The record shows up on a later call once DoResult has stored it.
     */
    public TKmAppInfo getAppInfo(long appid){
        if(!isExistAppInfo(appid)){
            getAppInfoFromServer(appid);
        }
        TKmAppInfo appInfo=(TKmAppInfo)getACacheInstance().getAsObject(PREFIX_APPINFO+appid);
        return appInfo;
    }

    public boolean isExistAppInfo(long appid){
        TKmAppInfo appInfo=(TKmAppInfo)getACacheInstance().getAsObject(PREFIX_APPINFO+appid);

        return  appInfo==null?false:true;
    }

    public void putAppInfo(TKmAppInfo appInfo){
        // The key is PREFIX_APPINFO plus the app id, e.g. "appinfo_42", the same key getAppInfo and
        // isExistAppInfo read.
        getACacheInstance().put(PREFIX_APPINFO+appInfo.id, appInfo);
    }

    /**
     * Returns null while the record is not cached.
     */
    public String getAppInfoImageUrl(long appid){
        return getAppInfo(appid)!=null?getAppInfo(appid).getUrl():null;
    }

    /**
     * Entries overwrite any cached record with the same id. The stored count is left unchanged.
     */
    public void initAppInfoCache(List<TKmAppInfo> appinfos){
        System.out.println("----- init appInfo-------");
        for (TKmAppInfo tKmAppInfo : appinfos) {
            getACacheInstance().put(PREFIX_APPINFO+tKmAppInfo.id, tKmAppInfo);
        }
    }

    /**
     * Asks the server for this single id as the user that getSignUser(!ConstantValue.DemoData)
     * returns.
     */
    private void getAppInfoFromServer(final long appid){

        Thread thread=new Thread(new BaseRunnable(AppContext.getContextObject()) {
            @Override
            public Object DoWork() throws NoNetWorkException, TKmException, Exception {

                List<Long> appids=new ArrayList<Long>();
                appids.add(appid);

                kmclient = new KmServiceClient();
                ParentService.Client client=kmclient.open(context);
                TKmUser user = AppContext.getInstance().getSignUser(!ConstantValue.DemoData);
                List<TKmAppInfo> appInfos=client.getAppInfoByIDs(user, appids);

                return appInfos;
            }

            @Override
            public void DoResult(Object object) {

                @SuppressWarnings("unchecked")
                List<TKmAppInfo> appInfoCaches=(List<TKmAppInfo>)object;
                initAppInfoCache(appInfoCaches);
            }

            @Override
            public void NoNetworkException() {

            }

            @Override
            public void DoError(int error) {
                if(error==1){
                    System.out.println("150--appinfoutil");
                }
            }
        });


        thread.start();
    }
}
