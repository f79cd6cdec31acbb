/*
 * Caches a child device's control rules from ParentService in an ACache named after the current
 * user, child and device. Rules are fetched with getAllControlRuleInfo, either asynchronously
 * through init or synchronously inside a getter when the entry it needs is absent.
 * initAppInfoCache routes each rule by appId: appId 1 goes to a single quick-rule key, larger
 * appIds to one key each, and appId 0 rules into one list that is stored as a Base64 string of its
 * Java-serialized form. The cache name is rebuilt from ConstantValue on every call, so switching
 * the user or child device switches caches.
 */
package com.sytevo.parent.api;

import android.content.Context;
import android.util.Base64;

import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmUser;
import com.sytevo.parent.AppContext;
import com.sytevo.parent.KmServiceClient;
import com.sytevo.parent.constant.ConstantValue;
import com.sytevo.parent.util.ACache;
import com.sytevo.parent.util.NoNetWorkException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 *******************************************************************************
 * @类名:	 ControlRuleUtil
 * @包名:	 com.sytevo.parent.api
 * @备注:  控制规则本地缓存
 *******************************************************************************
 */
public class ControlRuleUtil {
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static ControlRuleUtil instance = null;
    private static final String PREFIX_CONTROLRULE = "km_contrule_";
    private static final String PREFIX_CONTROLRULE_APPID ="km_contrule_appid_";

    /**
     * Selectors for isExistRule: TYPE_0 checks PREFIX_CONTROLRULE plus id, TYPE_GT checks the
     * appid prefix plus id, and TYPE_1 checks the single quick key and ignores id.
     */
    private static final int TYPE_0 = 0;
    private static final int TYPE_GT = 1000;
    private static final int TYPE_1 = 1;

    private static final String PREFIX_CONTROLRULE_QUICK = "km_contrule_quick_";

    private static final String CACHE_CONTROLRULE_INFO="km_r_";
    private static final String CACHE_CONTROLRULE_ISCACHE="contrule_has_cache_";
    private static final String ALL_CONTROL_RULE = "km_ALL_contrule_";

    /**
     *获取ACache实例
     */
    private ACache getACacheInstance(Context context) {
        // For example, user id 7, child id 3 and device id 12 give the cache name km_r_u_7c_3e_12.
        String cacheName = CACHE_CONTROLRULE_INFO + USER
                + ConstantValue.KmUser.userid + CHILD + ConstantValue.KmEquip_Child.getChildId() + EQUIP
                + ConstantValue.KmEquip_Child.getId();
        System.out.println("&&&&&----"+cacheName);
        return AppContext.getInstance().getACacheInstance(cacheName);
    }
    private static final String USER = "u_";
    private static final String CHILD = "c_";
    private static final String EQUIP = "e_";
    private static final String LIST_TIMESET_RULE = "km_list_timeset_contrule_";
    /**
     *获取到ControlRuleUtil 实例
     */
    public static ControlRuleUtil getInstance() {
        // Double-checked creation; the locked block only runs while no instance exists yet.
        if (instance != null)
            return instance;
        if (instance == null) {
            synchronized (AppInfoUtil.class) {
                if (instance == null) {
                    instance = new ControlRuleUtil();
                }
            }
        }
        return instance;
    }
    /**
     *是否已存在缓存
     */
    public boolean isCached(Context context) {
        // Only a non-null test, so the stored value itself is never examined.
        Object cacheKey =getACacheInstance(context).getAsObject(CACHE_CONTROLRULE_ISCACHE);
        return cacheKey != null;
    }
    /**
     *设置是否存在缓存
     */
    private void setCachedStatus(Context context, boolean cacheStatus) {
        getACacheInstance(context).put(CACHE_CONTROLRULE_ISCACHE, cacheStatus);
    }

    /**
     * Builds the runnable on the application context, so BaseRunnable's handler is created on the
     * thread calling init, and that thread needs a Looper. mcontext is used only for the cache
     * write in DoResult, which runs on that handler.
     */
    public void init(final Context mcontext){
        System.out.println("<<<<<<<<<<<<<<<<<ControlRuleUtil init >>>>>>>>>>>>>>>>>>");
        new Thread(new BaseRunnable(AppContext.getInstance()) {
            @Override
            public void NoNetworkException() {

            }

            @Override
            public Object DoWork() throws NoNetWorkException, TKmException,
                    Exception {
                // Assigned to the inherited field so that BaseRunnable.run() closes it after the
                // request.
                kmclient = new KmServiceClient();
                ParentService.Client client = kmclient.open(AppContext.getContextObject());
                TKmUser user = AppContext
                        .getInstance().getSignUser(!ConstantValue.DemoData);
                // Fetches every rule for the current child and device, signed as the current user,
                // with the argument set by the negation of ConstantValue.DemoData.
                List<TKmControlRuleInfo> object = client.getAllControlRuleInfo(user,ConstantValue.KmEquip_Child.getChildId(),ConstantValue.KmEquip_Child.getId());
                return object;
            }

            @Override
            public void DoResult(Object object) {
                if(object!=null){
                    initAppInfoCache(mcontext,(List<TKmControlRuleInfo>)object);
                }
            }

            @Override
            public void DoError(int type) {
                if(type==1){
                    System.out.println("168--ControlRuleUtil");
                }
            }
        }).start();
    }

    /**
     * The time-set list is replaced as a whole, even by an empty list. Per-app and quick entries
     * are only overwritten, so a key for an app absent from ruleInfos keeps its old rule. The
     * cached flag is set last, after all writes.
     */
    public void initAppInfoCache(Context context,List<TKmControlRuleInfo> ruleInfos){
        List<TKmControlRuleInfo> timesetRules = new ArrayList<TKmControlRuleInfo>();
        for(TKmControlRuleInfo ruleInfo:ruleInfos){
            if(ruleInfo.getAppId()==0){
                timesetRules.add(ruleInfo);
            }
            getInstance().saveControlRuleInfo(context, ruleInfo);
        }
        saveTimeSetRule(context,timesetRules);
        // 缓存标识更改
        setCachedStatus(context, true);
    }

    //获取APPID的控制规则
    public TKmControlRuleInfo getRuleById(Context context,long ruleid){
        // A missing rule only starts an asynchronous reload, so this call returns whatever the
        // cache holds now (possibly null); the reloaded rule is visible only to later calls.
        if(!isExistRule(context, ruleid, TYPE_0)){
            init(context);
        }
        return (TKmControlRuleInfo)getACacheInstance(context).getAsObject(PREFIX_CONTROLRULE_APPID + ruleid);
    }

    //获取时段控制规则
    public List<TKmControlRuleInfo> getTimeSetRuleList(Context context){
        System.out.println("--getTimeSetRuleList");
        List<TKmControlRuleInfo> list = new ArrayList<TKmControlRuleInfo>();
        // When the list string is absent, the full rule set is fetched and cached on the calling
        // thread. A failure is only printed, and the method then returns an empty list.
        if(getACacheInstance(context).getAsString(LIST_TIMESET_RULE)==null){

            KmServiceClient kmclient = new KmServiceClient();
            try{
                ParentService.Client client = kmclient.open(AppContext.getContextObject());
                TKmUser user = AppContext
                        .getInstance().getSignUser(!ConstantValue.DemoData);
                List<TKmControlRuleInfo> object = client.getAllControlRuleInfo(user,ConstantValue.KmEquip_Child.getChildId(),ConstantValue.KmEquip_Child.getId());
                initAppInfoCache(context, object);
            }catch(Exception e){
                e.printStackTrace();
            }
            // Runs after both a successful fetch and a caught failure.
            kmclient.close();
        }

        String productBase64 = getACacheInstance(context).getAsString(LIST_TIMESET_RULE);
        if (productBase64 != null) {
            // Reverses saveTimeSetRule: Base64 text to bytes, then object deserialization. A read
            // failure leaves the empty list in place.
            byte[] base64Bytes = Base64.decode(productBase64.getBytes(), Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(base64Bytes);
            try {
                ObjectInputStream ois = new ObjectInputStream(bais);
                list = (List<TKmControlRuleInfo>)ois.readObject();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public void saveTimeSetRule(Context context,List<TKmControlRuleInfo> ruleInfos){
        try{
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Writing fails with an IOException, which is caught, and nothing is stored if the
            // list or any rule in it is not Serializable.
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(ruleInfos);
            byte[] bytes = baos.toByteArray();
            String productBase64 = new String(Base64.encode(bytes,Base64.DEFAULT));
            getACacheInstance(context).put(LIST_TIMESET_RULE, productBase64);
        }catch(IOException e){
            e.printStackTrace();
        }
    }
    //获取指定应用的控制规则
    public TKmControlRuleInfo getRuleByAppId(Context context,long appid){
        // Absent rules trigger a blocking reload of all rules. An app with no rule on the server
        // still returns null, and each later call repeats the request.
        if(!isExistRule(context, appid, TYPE_GT)){
            KmServiceClient kmclient = new KmServiceClient();
            try {
                ParentService.Client client = kmclient.open(AppContext.getContextObject());
                TKmUser user = AppContext
                        .getInstance().getSignUser(!ConstantValue.DemoData);
                List<TKmControlRuleInfo> object = client.getAllControlRuleInfo(user,ConstantValue.KmEquip_Child.getChildId(),ConstantValue.KmEquip_Child.getId());
                initAppInfoCache(context, object);
            }catch (Exception e){
                e.printStackTrace();
            }
            kmclient.close();
        }
        return (TKmControlRuleInfo)getACacheInstance(context).getAsObject(PREFIX_CONTROLRULE_APPID + appid);
    }
    //获取快速控制规则
    public TKmControlRuleInfo getRestRule(Context context){
        // The id 1 here is ignored, because TYPE_1 looks only at the single quick-rule key.
        if(!isExistRule(context, 1, TYPE_1)){
            KmServiceClient kmclient = new KmServiceClient();
            try {
                ParentService.Client client = kmclient.open(AppContext.getContextObject());
                TKmUser user = AppContext
                        .getInstance().getSignUser(!ConstantValue.DemoData);
                List<TKmControlRuleInfo> object = client.getAllControlRuleInfo(user,ConstantValue.KmEquip_Child.getChildId(),ConstantValue.KmEquip_Child.getId());
                initAppInfoCache(context, object);
            }catch (Exception e){
                e.printStackTrace();
            }
            kmclient.close();
        }
        return (TKmControlRuleInfo)getACacheInstance(context).getAsObject(PREFIX_CONTROLRULE_QUICK);
    }
    //更新缓存
    public void updateRule(Context context){
        // Asynchronous reload through init; entries present in the new data are overwritten when
        // it arrives.
        init(context);
    }

    public static boolean isExistRule(Context context,long id,int type){
        TKmControlRuleInfo ruleInfo =null;
        if(type==TYPE_0){
            ruleInfo = (TKmControlRuleInfo)getInstance().getACacheInstance(context).getAsObject(PREFIX_CONTROLRULE + id);
        }else if(type==TYPE_GT){//appid
            ruleInfo = (TKmControlRuleInfo)getInstance().getACacheInstance(context).getAsObject(PREFIX_CONTROLRULE_APPID+id);
        }else if(type==TYPE_1){
            ruleInfo = (TKmControlRuleInfo)getInstance().getACacheInstance(context).getAsObject(PREFIX_CONTROLRULE_QUICK);
        }

        return ruleInfo==null?false:true;
    }

    public void saveControlRuleInfo(Context context,TKmControlRuleInfo ruleInfo){
    	// Routing by appId: appId 1 goes to km_contrule_quick_ (a later one replaces an earlier
    	// one), appId 42 goes to km_contrule_appid_42, and appId 0 is only printed here because
    	// those rules are kept in the time-set list. Negative appIds are not stored.
    	if(ruleInfo.getAppId()==1){
    		System.out.println("444--"+ruleInfo);
            System.out.println("saveRule3-"+PREFIX_CONTROLRULE_QUICK+ruleInfo.id);
    		getACacheInstance(context).put(PREFIX_CONTROLRULE_QUICK,ruleInfo);
    	}else if(ruleInfo.getAppId()== 0){
    		System.out.println("3333--"+ruleInfo);
    	}
    	else if(ruleInfo.getAppId()>1){
    		getACacheInstance(context).put(PREFIX_CONTROLRULE_APPID + ruleInfo.appId,ruleInfo);
    	}
       
    }

    /**
     * An appId 0 rule is not removed from the list: getTimeSetRuleList refetches only when the
     * list string is absent, and otherwise just reads it.
     */
    public void removeControlRuleInfo(Context context,TKmControlRuleInfo ruleInfo){
        //删除规则
        if(ruleInfo.getAppId()> 1){
            getInstance().getACacheInstance(context).remove(PREFIX_CONTROLRULE_APPID + ruleInfo.appId);
        }else if(ruleInfo.getAppId()== 0){
          getInstance().getTimeSetRuleList(context);
        }
        else if(ruleInfo.getAppId()==1){
            getInstance().getACacheInstance(context).remove(PREFIX_CONTROLRULE_QUICK);
        }

    }
    
    /**
     * Same asynchronous reload as updateRule.
     */
    private void updateCache(Context context){
    	init(context);
    }
}
