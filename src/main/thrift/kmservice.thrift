/*
 * kmservice.thrift -- DRAFT, reconstructed from the Android parent app's call sites
 * (com.sytevo.parent). Compile with Thrift 0.17.0:
 *
 *     thrift --gen java kmservice.thrift
 *
 * Use the plain Java generator. Do NOT pass beans, private_members (the app reads and writes
 * public fields such as rule.on and appInfo.url) or fullcamel (it would rename
 * getProduct_class).
 *
 * Units used throughout: ids are i64. Timestamps are epoch milliseconds (i64). Durations are
 * milliseconds (i64). Times of day are milliseconds since midnight (i64).
 */

namespace java com.sytevo.kmservice

/* ------------------------------------------------------------------ errors */

/*
 * BaseRunnable.run() catches TKmException, shows getWhy() in a toast, and then, for UNLOGIN or
 * UNAUTHORIZED, marks the user logged out and opens the login screen.
 */
enum TKmExceptionType {
  UNLOGIN = 1,        // used: not logged in, or the session/sign has expired
  UNAUTHORIZED = 2,   // used: the user may not act on this child/device/rule
  // The values below are not referenced by the app. Any value other than the two above only
  // produces the toast.
  INVALID_PARAM = 3,
  NOT_FOUND = 4,
  SERVER_ERROR = 5,
}

exception TKmException {
  1: TKmExceptionType whatOp,   // getWhatOp() is compared with UNLOGIN / UNAUTHORIZED
  2: string why,                // getWhy() is shown to the user as a toast, so always set it
}

/* ------------------------------------------------------------------ account */

/*
 * This is the signed caller that every call passes first, built by AppContext.getSignUser(..).
 * The demo account has userid 2000.
 */
struct TKmUser {
  1: i64 userid,   // .userid, getUserid(); compared with 2000L, Long.toString(..)
  2: string sign,  // getSign(); also the OpenIM login password (CustomLoginActivity)
}

/* ------------------------------------------------------------------ children & devices */

struct TKmChild {
  1: i64 id,        // .id, getId(); 0 = not yet stored. Sent as a long "childid" extra
  2: string name,   // .name, getName(), setName(), isSetName()
  3: bool gender,   // .gender, isGender(), setGender(), isSetGender(); true = boy
  4: i64 birth,     // .birth, getBirth(), setBirth(long), isSetBirth(); epoch ms
}

/*
 * A child-side device. The app subclasses it as com.sytevo.parent.beans.TKmEquipmentDetails
 * (no-arg and copy constructors, plus its own child/checked state). So do not add fields named
 * "child", "checked" or "child_EquipName" here, because the generated setters would clash with
 * the subclass's methods.
 */
struct TKmEquipment {
  1: i64 id,          // .id, getId()
  2: i64 childId,     // .childId, getChildId(); the TKmChild.id the device is bound to
  3: string aliasName,// getAliasName(); device display name
  4: i64 lasttime,    // getLasttime(); last report from the device, epoch ms (online if < 15 min ago)
}

/* ------------------------------------------------------------------ apps & usage */

struct TKmAppInfo {
  1: i64 id,        // .id, getId()
  2: string name,   // .name, getName()
  3: string url,    // .url, getUrl(); icon image URL
}

/* One usage record: app appid was used from `time` for `duration`. */
struct TKmAppUsage {
  1: i64 appid,     // .appid
  2: i64 time,      // .time; start, epoch ms
  3: i64 duration,  // .duration; ms
}

/* Total usage of one app over the requested period (report top-N). */
struct TKmAppUsageStatistics {
  1: i64 appid,     // .appid
  2: i64 duration,  // .duration; ms
}

/* Usage of one day (report chart). */
struct TKmTimeStatistics {
  1: i64 time,          // .time; the day, epoch ms (the client writes it with Date.getTime())
  2: i64 selfDuration,  // .selfDuration; this child's total use that day, ms
  3: i64 avgDuration,   // .avgDuration; average of same-age children that day, ms
}

/* ------------------------------------------------------------------ control rules */

/*
 * The rule kind is chosen by appId:
 *   appId == 0 : a time-set (schedule) rule. The device is restricted between startTime and
 *                endTime on the days in repeatType, except for the apps listed in exceptapp.
 *   appId == 1 : the "quick break"/lock-screen rule of the device (on = locked).
 *   appId  > 1 : a per-app limit. App appId may be used dur ms within startTime..endTime
 *                (the app sends 0..86400000 for the whole day) on the days in repeatType
 *                (the app sends 0x7F).
 */
struct TKmControlRuleInfo {
  1: i64 id,              // .id, getId(); 0 = new. The server's value must be > 0 once stored
  2: i64 parentId,        // .parentId = TKmUser.userid
  3: i64 childId,         // .childId
  4: i64 equipmentId,     // .equipmentId
  5: i64 appId,           // .appId, getAppId(), setAppId(); see above
  6: string controlname,  // .controlname, setControlname(); rule name (appId 0)
  7: i64 startTime,       // .startTime, setStartTime(long); ms since midnight
  8: i64 endTime,         // .endTime, setEndTime(long); ms since midnight
  9: i64 dur,             // .dur; allowed duration, ms
  10: i32 repeatType,     // .repeatType, setRepeatType(int); weekday bit mask, Monday = bit 0, 127 = every day
  11: string exceptapp,   // .exceptapp; comma-separated app ids allowed during a time-set rule, e.g. "12,40"
  12: bool on,            // .on, isOn(); rule switched on
  13: i64 creattime,      // .creattime = System.currentTimeMillis()
}

/* ------------------------------------------------------------------ location */

struct TKmPosition {
  1: double latitude,   // getLatitude()
  2: double longitude,  // getLongitude()
}

/* ------------------------------------------------------------------ recommendations */

struct TKmProduct {
  1: string name,     // getName()
  2: string imgurl,   // getImgurl()
  3: string link,     // getLink(); web page opened on tap
  4: string tags,     // getTags(); comma-separated, e.g. "a,b"
  5: i64 time,        // getTime(); "online since" date, epoch ms
  6: string prosize,  // getProsize(); shown with TextView.setText, so it must be a string (an int would be taken as a resource id)
  7: string price,    // getPrice(); shown as "￥" + price
}

struct TKmProductClass {
  1: i64 id,                         // getId(); put into ArrayList<Long> and a long extra
  2: string imgurl,                  // getImgurl(); banner/picture of the class
  3: list<TKmProduct> tkmProducts,   // getTkmProducts()
}

/* ------------------------------------------------------------------ service */

service ParentService {

  /* --- login --- */

  TKmUser loginV2(1: string authToken, 2: string checksum, 3: i64 logintime, 4: i32 source,
                  5: string versionName, 6: string inviteCode) throws (1: TKmException e),

  TKmUser loginWx(1: string accessToken, 2: string openid, 3: string unionid, 4: string checksum,
                  5: i64 timestamp, 6: i32 source, 7: string versionName) throws (1: TKmException e),

  i64 getVipTime(1: TKmUser user) throws (1: TKmException e),

  /* --- children & devices --- */

  list<TKmChild> getChildList(1: TKmUser user) throws (1: TKmException e),

  TKmChild saveChild(1: TKmUser user, 2: TKmChild child) throws (1: TKmException e),

  bool delChild(1: TKmUser user, 2: i64 childId) throws (1: TKmException e),

  list<TKmEquipment> getAllEquipment(1: TKmUser user) throws (1: TKmException e),

  list<TKmEquipment> getEquipmentsByChildId(1: TKmUser user, 2: i64 childId) throws (1: TKmException e),

  bool delEquipment(1: TKmUser user, 2: i64 equipmentId) throws (1: TKmException e),

  /* --- apps on a device --- */

  list<i64> getEquipmentAllAPP(1: TKmUser user, 2: i64 equipmentId) throws (1: TKmException e),

  list<i64> getEquipmentOutOfControlAPP(1: TKmUser user, 2: i64 equipmentId) throws (1: TKmException e),

  list<i64> getEquipmentUnderControlAPP(1: TKmUser user, 2: i64 equipmentId) throws (1: TKmException e),

  list<TKmAppInfo> getAppInfoByIDs(1: TKmUser user, 2: list<i64> appIds) throws (1: TKmException e),

  /* --- control rules --- */

  list<TKmControlRuleInfo> getAllControlRuleInfo(1: TKmUser user, 2: i64 childId, 3: i64 equipmentId)
      throws (1: TKmException e),

  TKmControlRuleInfo saveControlRuleInfo(1: TKmUser user, 2: TKmControlRuleInfo rule) throws (1: TKmException e),

  bool setControlRuleInfoOn(1: TKmUser user, 2: i64 ruleId) throws (1: TKmException e),

  bool setControlRuleInfoOff(1: TKmUser user, 2: i64 ruleId) throws (1: TKmException e),

  bool setControlRuleInfoOffByAppid(1: TKmUser user, 2: i64 appId, 3: i64 childId, 4: i64 equipmentId)
      throws (1: TKmException e),

  bool delControlRuleInfo(1: TKmUser user, 2: i64 ruleId) throws (1: TKmException e),

  /* A screenshot of the device's screen, as an image file. */
  binary getScreenShot(1: TKmUser user, 2: i64 equipmentId) throws (1: TKmException e),

  bool isEquipmentLocked(1: TKmUser user, 2: i64 childId, 3: i64 equipmentId) throws (1: TKmException e),

  /* --- usage, reports, location --- */

  TKmAppUsage getTheLatestAppUsage(1: TKmUser user, 2: i64 equipmentId) throws (1: TKmException e),

  list<TKmAppUsage> getEquipmentAppUsageStatistics(1: TKmUser user, 2: i64 equipmentId, 3: i32 page,
                                                   4: i32 size, 5: i32 orderType) throws (1: TKmException e),

  list<TKmAppUsageStatistics> getChildAppUsageStatistics(1: TKmUser user, 2: i64 childId, 3: i32 dayCount,
                                                         4: i32 topN) throws (1: TKmException e),

  list<TKmTimeStatistics> getChildTimeStatistics(1: TKmUser user, 2: i64 childId, 3: i32 days)
      throws (1: TKmException e),

  list<TKmPosition> getPositionList(1: TKmUser user, 2: i64 equipmentId, 3: i32 page, 4: i32 size)
      throws (1: TKmException e),

  /* --- recommendations --- */

  list<TKmProductClass> getProduct_class(1: TKmUser user) throws (1: TKmException e),

  list<TKmProduct> getProduct(1: TKmUser user, 2: i64 productClassId, 3: i32 page, 4: i32 size)
      throws (1: TKmException e),

  list<TKmProduct> getListProduct(1: TKmUser user, 2: list<i64> productClassIds, 3: i32 page, 4: i32 size)
      throws (1: TKmException e),
}
