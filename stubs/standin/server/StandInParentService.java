/*
 * Stand-in for the ParentService server (a server that commands the children's phones, so it is
 * not rebuilt): an in-memory store on which every call does its real work. The demo account 2000
 * and the product catalogue come from demo.tsv and catalogue.tsv beside this file. The methods
 * under "The child's phone" stand in for the child app and are called only by tests and tries.
 */
package standin.server;

import com.alibaba.mobileim.YWAPI;
import com.sytevo.kmservice.ParentService;
import com.sytevo.kmservice.TKmAppInfo;
import com.sytevo.kmservice.TKmAppUsage;
import com.sytevo.kmservice.TKmAppUsageStatistics;
import com.sytevo.kmservice.TKmChild;
import com.sytevo.kmservice.TKmControlRuleInfo;
import com.sytevo.kmservice.TKmEquipment;
import com.sytevo.kmservice.TKmException;
import com.sytevo.kmservice.TKmExceptionType;
import com.sytevo.kmservice.TKmPosition;
import com.sytevo.kmservice.TKmProduct;
import com.sytevo.kmservice.TKmProductClass;
import com.sytevo.kmservice.TKmTimeStatistics;
import com.sytevo.kmservice.TKmUser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StandInParentService implements ParentService.Iface {

	public static final long DEMO_USER = 2000L;
	private static final long MINUTE = 60000L;
	private static final long DAY = 24 * 60 * MINUTE;

	/** A parent account. */
	public static class Parent {
		public long id;
		public String sign;
		public String account;
		public String inviteCode;
		public long vipTime;
	}

	private static class Device {
		TKmEquipment equipment;
		List<Long> apps = new ArrayList<Long>();
		List<TKmAppUsage> usage = new ArrayList<TKmAppUsage>();
		List<TKmPosition> positions = new ArrayList<TKmPosition>();
		List<Long> positionTimes = new ArrayList<Long>();
	}

	private final Map<Long, Parent> parents = new LinkedHashMap<Long, Parent>();
	private final Map<Long, TKmChild> children = new LinkedHashMap<Long, TKmChild>();
	private final Map<Long, Long> childParent = new HashMap<Long, Long>();
	private final Map<Long, Device> devices = new LinkedHashMap<Long, Device>();
	private final Map<Long, TKmControlRuleInfo> rules = new LinkedHashMap<Long, TKmControlRuleInfo>();
	private final Map<Long, TKmAppInfo> appInfos = new LinkedHashMap<Long, TKmAppInfo>();
	private final List<TKmProductClass> classes = new ArrayList<TKmProductClass>();
	private long nextParent = 10001, nextChild = 5001, nextDevice = 7001, nextRule = 1;
	private final long now = System.currentTimeMillis();

	public StandInParentService() {
		Parent demo = new Parent();
		demo.id = DEMO_USER;
		demo.sign = "";
		demo.account = "demo";
		parents.put(DEMO_USER, demo);
		try {
			load("demo.tsv");
			load("catalogue.tsv");
		} catch (Exception e) {
			throw new IllegalStateException("stand-in data files missing", e);
		}
	}

	private void load(String file) throws Exception {
		InputStream in = StandInParentService.class.getResourceAsStream(file);
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		String line;
		while ((line = reader.readLine()) != null) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] f = line.split("\t", -1);
			switch (f[0]) {
			case "app":
				appInfos.put(Long.parseLong(f[1]), new TKmAppInfo(Long.parseLong(f[1]), f[2], f[3]));
				break;
			case "child":
				TKmChild child = new TKmChild(Long.parseLong(f[1]), f[3], Boolean.parseBoolean(f[4]), day.parse(f[5]).getTime());
				children.put(child.id, child);
				childParent.put(child.id, Long.parseLong(f[2]));
				break;
			case "device":
				Device d = new Device();
				d.equipment = new TKmEquipment(Long.parseLong(f[1]), Long.parseLong(f[2]), f[3], now - Long.parseLong(f[4]) * MINUTE);
				for (String app : f[5].split(",")) {
					d.apps.add(Long.parseLong(app));
				}
				devices.put(d.equipment.id, d);
				break;
			case "rule":
				TKmControlRuleInfo rule = new TKmControlRuleInfo();
				Device owner = devices.get(Long.parseLong(f[1]));
				rule.id = nextRule++;
				rule.equipmentId = owner.equipment.id;
				rule.childId = owner.equipment.childId;
				rule.parentId = childParent.get(rule.childId);
				rule.appId = Long.parseLong(f[2]);
				rule.controlname = f[3];
				rule.startTime = Long.parseLong(f[4]) * MINUTE;
				rule.endTime = Long.parseLong(f[5]) * MINUTE;
				rule.dur = Long.parseLong(f[6]) * MINUTE;
				rule.repeatType = Integer.parseInt(f[7]);
				rule.on = Boolean.parseBoolean(f[8]);
				rule.exceptapp = f[9];
				rule.creattime = now;
				rules.put(rule.id, rule);
				break;
			case "usage":
				devices.get(Long.parseLong(f[1])).usage.add(new TKmAppUsage(Long.parseLong(f[2]),
						now - Long.parseLong(f[3]) * MINUTE, Long.parseLong(f[4]) * MINUTE));
				break;
			case "position":
				Device p = devices.get(Long.parseLong(f[1]));
				p.positions.add(new TKmPosition(Double.parseDouble(f[2]), Double.parseDouble(f[3])));
				p.positionTimes.add(now - Long.parseLong(f[4]) * MINUTE);
				break;
			case "class":
				classes.add(new TKmProductClass(Long.parseLong(f[1]), f[2], new ArrayList<TKmProduct>()));
				break;
			case "product":
				TKmProduct product = new TKmProduct(f[2], f[3], f[4], f[5], day.parse(f[6]).getTime(), f[7], f[8]);
				for (TKmProductClass c : classes) {
					if (c.id == Long.parseLong(f[1])) {
						c.tkmProducts.add(product);
					}
				}
				break;
			default:
				throw new IllegalArgumentException(line);
			}
		}
		reader.close();
	}

	static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static TKmException error(TKmExceptionType type, String why) {
		return new TKmException(type, why);
	}

	/** The signed caller; an unknown parent or a wrong sign is not logged in. */
	private Parent caller(TKmUser user) throws TKmException {
		Parent p = user == null ? null : parents.get(user.userid);
		if (p == null || (p.id != DEMO_USER && !p.sign.equals(user.sign))) {
			throw error(TKmExceptionType.UNLOGIN, "未登录或登录已过期，请重新登录");
		}
		return p;
	}

	private TKmChild ownChild(TKmUser user, long childId) throws TKmException {
		Parent p = caller(user);
		TKmChild child = children.get(childId);
		if (child == null) {
			throw error(TKmExceptionType.NOT_FOUND, "没有这个孩子");
		}
		if (childParent.get(childId) != p.id) {
			throw error(TKmExceptionType.UNAUTHORIZED, "无权查看这个孩子");
		}
		return child;
	}

	private Device ownDevice(TKmUser user, long equipmentId) throws TKmException {
		Device d = devices.get(equipmentId);
		if (d == null) {
			caller(user);
			throw error(TKmExceptionType.NOT_FOUND, "没有这个设备");
		}
		ownChild(user, d.equipment.childId);
		return d;
	}

	private Parent login(String account, String token, String checksum, long time, String versionName) throws TKmException {
		if (token == null || !md5(token + "|" + time + "|" + versionName).equals(checksum)) {
			throw error(TKmExceptionType.UNAUTHORIZED, "登录校验失败");
		}
		for (Parent p : parents.values()) {
			if (account.equals(p.account)) {
				return p;
			}
		}
		Parent p = new Parent();
		p.id = nextParent++;
		p.account = account;
		p.sign = UUID.randomUUID().toString();
		parents.put(p.id, p);
		return p;
	}

	@Override
	public synchronized TKmUser loginV2(String authToken, String checksum, long logintime, int source, String versionName,
			String inviteCode) throws TKmException {
		Parent p = login("oa:" + authToken, authToken, checksum, logintime, versionName);
		if (inviteCode != null && !inviteCode.isEmpty()) {
			p.inviteCode = inviteCode;
		}
		return new TKmUser(p.id, p.sign);
	}

	@Override
	public synchronized TKmUser loginWx(String accessToken, String openid, String unionid, String checksum, long timestamp,
			int source, String versionName) throws TKmException {
		if (unionid == null || unionid.isEmpty()) {
			throw error(TKmExceptionType.UNAUTHORIZED, "微信授权失败");
		}
		Parent p = login("wx:" + unionid, accessToken, checksum, timestamp, versionName);
		return new TKmUser(p.id, p.sign);
	}

	@Override
	public synchronized long getVipTime(TKmUser user) throws TKmException {
		return caller(user).vipTime;
	}

	@Override
	public synchronized List<TKmChild> getChildList(TKmUser user) throws TKmException {
		Parent p = caller(user);
		List<TKmChild> list = new ArrayList<TKmChild>();
		for (TKmChild c : children.values()) {
			if (childParent.get(c.id) == p.id) {
				list.add(c.deepCopy());
			}
		}
		return list;
	}

	@Override
	public synchronized TKmChild saveChild(TKmUser user, TKmChild child) throws TKmException {
		Parent p = caller(user);
		TKmChild stored = child.deepCopy();
		if (child.id > 0) {
			ownChild(user, child.id);
		} else {
			stored.id = nextChild++;
			childParent.put(stored.id, p.id);
		}
		children.put(stored.id, stored);
		return stored.deepCopy();
	}

	@Override
	public synchronized boolean delChild(TKmUser user, long childId) throws TKmException {
		Parent p = caller(user);
		if (!children.containsKey(childId) || childParent.get(childId) != p.id) {
			return false;
		}
		for (TKmEquipment e : equipmentsOf(childId)) {
			removeDevice(e.id);
		}
		children.remove(childId);
		childParent.remove(childId);
		return true;
	}

	private List<TKmEquipment> equipmentsOf(long childId) {
		List<TKmEquipment> list = new ArrayList<TKmEquipment>();
		for (Device d : devices.values()) {
			if (d.equipment.childId == childId) {
				list.add(d.equipment.deepCopy());
			}
		}
		return list;
	}

	private void removeDevice(long equipmentId) {
		devices.remove(equipmentId);
		for (Long id : new ArrayList<Long>(rules.keySet())) {
			if (rules.get(id).equipmentId == equipmentId) {
				rules.remove(id);
			}
		}
	}

	@Override
	public synchronized List<TKmEquipment> getAllEquipment(TKmUser user) throws TKmException {
		List<TKmEquipment> list = new ArrayList<TKmEquipment>();
		for (TKmChild c : getChildList(user)) {
			list.addAll(equipmentsOf(c.id));
		}
		return list;
	}

	@Override
	public synchronized List<TKmEquipment> getEquipmentsByChildId(TKmUser user, long childId) throws TKmException {
		ownChild(user, childId);
		return equipmentsOf(childId);
	}

	@Override
	public synchronized boolean delEquipment(TKmUser user, long equipmentId) throws TKmException {
		if (!devices.containsKey(equipmentId)) {
			caller(user);
			return false;
		}
		ownDevice(user, equipmentId);
		removeDevice(equipmentId);
		return true;
	}

	@Override
	public synchronized List<Long> getEquipmentAllAPP(TKmUser user, long equipmentId) throws TKmException {
		return new ArrayList<Long>(ownDevice(user, equipmentId).apps);
	}

	private TKmControlRuleInfo appRule(long equipmentId, long appId) {
		for (TKmControlRuleInfo r : rules.values()) {
			if (r.equipmentId == equipmentId && r.appId == appId) {
				return r;
			}
		}
		return null;
	}

	private boolean limited(long equipmentId, long appId) {
		TKmControlRuleInfo r = appRule(equipmentId, appId);
		return r != null && r.on;
	}

	@Override
	public synchronized List<Long> getEquipmentOutOfControlAPP(TKmUser user, long equipmentId) throws TKmException {
		List<Long> list = new ArrayList<Long>();
		for (Long app : ownDevice(user, equipmentId).apps) {
			if (!limited(equipmentId, app)) {
				list.add(app);
			}
		}
		return list;
	}

	@Override
	public synchronized List<Long> getEquipmentUnderControlAPP(TKmUser user, long equipmentId) throws TKmException {
		List<Long> list = new ArrayList<Long>();
		for (Long app : ownDevice(user, equipmentId).apps) {
			if (limited(equipmentId, app)) {
				list.add(app);
			}
		}
		return list;
	}

	@Override
	public synchronized List<TKmAppInfo> getAppInfoByIDs(TKmUser user, List<Long> appIds) throws TKmException {
		caller(user);
		List<TKmAppInfo> list = new ArrayList<TKmAppInfo>();
		for (Long id : appIds) {
			if (appInfos.containsKey(id)) {
				list.add(appInfos.get(id).deepCopy());
			}
		}
		return list;
	}

	@Override
	public synchronized List<TKmControlRuleInfo> getAllControlRuleInfo(TKmUser user, long childId, long equipmentId)
			throws TKmException {
		ownDevice(user, equipmentId);
		List<TKmControlRuleInfo> list = new ArrayList<TKmControlRuleInfo>();
		for (TKmControlRuleInfo r : rules.values()) {
			if (r.equipmentId == equipmentId && r.childId == childId) {
				list.add(r.deepCopy());
			}
		}
		return list;
	}

	/** Stores a rule: its id when it has one, else the device's rule for the same app (lock or limit), else a new one. */
	@Override
	public synchronized TKmControlRuleInfo saveControlRuleInfo(TKmUser user, TKmControlRuleInfo rule) throws TKmException {
		Device d = ownDevice(user, rule.equipmentId);
		TKmControlRuleInfo stored = rule.deepCopy();
		stored.childId = d.equipment.childId;
		TKmControlRuleInfo existing = rule.id > 0 ? rules.get(rule.id) : rule.appId > 0 ? appRule(rule.equipmentId, rule.appId) : null;
		if (existing != null && existing.equipmentId != rule.equipmentId) {
			throw error(TKmExceptionType.UNAUTHORIZED, "规则不属于该设备");
		}
		stored.id = existing != null ? existing.id : nextRule++;
		rules.put(stored.id, stored);
		return stored.deepCopy();
	}

	private TKmControlRuleInfo ownRule(TKmUser user, long ruleId) throws TKmException {
		TKmControlRuleInfo r = rules.get(ruleId);
		if (r == null) {
			caller(user);
			return null;
		}
		ownDevice(user, r.equipmentId);
		return r;
	}

	private boolean switchRule(TKmUser user, long ruleId, boolean on) throws TKmException {
		TKmControlRuleInfo r = ownRule(user, ruleId);
		if (r != null) {
			r.on = on;
		}
		return r != null;
	}

	@Override
	public synchronized boolean setControlRuleInfoOn(TKmUser user, long ruleId) throws TKmException {
		return switchRule(user, ruleId, true);
	}

	@Override
	public synchronized boolean setControlRuleInfoOff(TKmUser user, long ruleId) throws TKmException {
		return switchRule(user, ruleId, false);
	}

	@Override
	public synchronized boolean setControlRuleInfoOffByAppid(TKmUser user, long appId, long childId, long equipmentId)
			throws TKmException {
		ownDevice(user, equipmentId);
		TKmControlRuleInfo r = appRule(equipmentId, appId);
		if (r == null || !r.on) {
			return false;
		}
		r.on = false;
		return true;
	}

	@Override
	public synchronized boolean delControlRuleInfo(TKmUser user, long ruleId) throws TKmException {
		return ownRule(user, ruleId) != null && rules.remove(ruleId) != null;
	}

	@Override
	public synchronized ByteBuffer getScreenShot(TKmUser user, long equipmentId) throws TKmException {
		ownDevice(user, equipmentId);
		try {
			InputStream in = StandInParentService.class.getResourceAsStream("screenshot.png");
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			in.close();
			return ByteBuffer.wrap(out.toByteArray());
		} catch (Exception e) {
			throw error(TKmExceptionType.SERVER_ERROR, "截屏失败");
		}
	}

	/** The device is locked while its quick-lock rule (app 1) is on. */
	@Override
	public synchronized boolean isEquipmentLocked(TKmUser user, long childId, long equipmentId) throws TKmException {
		ownDevice(user, equipmentId);
		return limited(equipmentId, 1L);
	}

	@Override
	public synchronized TKmAppUsage getTheLatestAppUsage(TKmUser user, long equipmentId) throws TKmException {
		TKmAppUsage latest = new TKmAppUsage();
		for (TKmAppUsage u : ownDevice(user, equipmentId).usage) {
			if (u.time > latest.time) {
				latest = u;
			}
		}
		return latest.deepCopy();
	}

	/** orderType 2: newest first; 1: longest first. Pages count from 1. */
	@Override
	public synchronized List<TKmAppUsage> getEquipmentAppUsageStatistics(TKmUser user, long equipmentId, int page, int size,
			final int orderType) throws TKmException {
		List<TKmAppUsage> all = new ArrayList<TKmAppUsage>(ownDevice(user, equipmentId).usage);
		Collections.sort(all, new Comparator<TKmAppUsage>() {
			@Override
			public int compare(TKmAppUsage a, TKmAppUsage b) {
				return orderType == 1 ? Long.compare(b.duration, a.duration) : Long.compare(b.time, a.time);
			}
		});
		return page(all, page, size);
	}

	private static <T> List<T> page(List<T> all, int page, int size) {
		List<T> list = new ArrayList<T>();
		for (int i = Math.max(page - 1, 0) * size; i < all.size() && list.size() < size; i++) {
			list.add(all.get(i));
		}
		return list;
	}

	private long dayStart(int daysAgo) {
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		c.add(Calendar.DAY_OF_MONTH, -daysAgo);
		return c.getTimeInMillis();
	}

	private long usedBetween(long childId, long from, long to, long appId) {
		long total = 0;
		for (Device d : devices.values()) {
			if (d.equipment.childId == childId) {
				for (TKmAppUsage u : d.usage) {
					if (u.time >= from && u.time < to && (appId < 0 || u.appid == appId)) {
						total += u.duration;
					}
				}
			}
		}
		return total;
	}

	@Override
	public synchronized List<TKmAppUsageStatistics> getChildAppUsageStatistics(TKmUser user, long childId, int dayCount,
			int topN) throws TKmException {
		ownChild(user, childId);
		Map<Long, Long> totals = new LinkedHashMap<Long, Long>();
		long from = dayStart(dayCount - 1);
		for (TKmEquipment e : equipmentsOf(childId)) {
			for (TKmAppUsage u : devices.get(e.id).usage) {
				if (u.time >= from) {
					totals.put(u.appid, (totals.containsKey(u.appid) ? totals.get(u.appid) : 0) + u.duration);
				}
			}
		}
		List<TKmAppUsageStatistics> list = new ArrayList<TKmAppUsageStatistics>();
		for (Map.Entry<Long, Long> t : totals.entrySet()) {
			list.add(new TKmAppUsageStatistics(t.getKey(), t.getValue()));
		}
		Collections.sort(list, new Comparator<TKmAppUsageStatistics>() {
			@Override
			public int compare(TKmAppUsageStatistics a, TKmAppUsageStatistics b) {
				return Long.compare(b.duration, a.duration);
			}
		});
		return page(list, 1, topN);
	}

	/** One entry a day for the days before today, newest first: this child's use, and the average of all children born the same year. */
	@Override
	public synchronized List<TKmTimeStatistics> getChildTimeStatistics(TKmUser user, long childId, int days) throws TKmException {
		TKmChild child = ownChild(user, childId);
		List<TKmTimeStatistics> list = new ArrayList<TKmTimeStatistics>();
		for (int i = 1; i <= days; i++) {
			long from = dayStart(i), to = from + DAY;
			long peers = 0, count = 0;
			for (TKmChild c : children.values()) {
				if (sameYear(c.birth, child.birth)) {
					peers += usedBetween(c.id, from, to, -1);
					count++;
				}
			}
			list.add(new TKmTimeStatistics(from, usedBetween(childId, from, to, -1), peers / Math.max(count, 1)));
		}
		return list;
	}

	private static boolean sameYear(long a, long b) {
		Calendar ca = Calendar.getInstance(), cb = Calendar.getInstance();
		ca.setTimeInMillis(a);
		cb.setTimeInMillis(b);
		return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR);
	}

	@Override
	public synchronized List<TKmPosition> getPositionList(TKmUser user, long equipmentId, int page, int size) throws TKmException {
		Device d = ownDevice(user, equipmentId);
		List<Integer> order = new ArrayList<Integer>();
		for (int i = 0; i < d.positions.size(); i++) {
			order.add(i);
		}
		final List<Long> times = d.positionTimes;
		Collections.sort(order, new Comparator<Integer>() {
			@Override
			public int compare(Integer a, Integer b) {
				return Long.compare(times.get(b), times.get(a));
			}
		});
		List<TKmPosition> newestFirst = new ArrayList<TKmPosition>();
		for (int i : order) {
			newestFirst.add(d.positions.get(i).deepCopy());
		}
		return page(newestFirst, page, size);
	}

	@Override
	public synchronized List<TKmProductClass> getProduct_class(TKmUser user) throws TKmException {
		caller(user);
		List<TKmProductClass> list = new ArrayList<TKmProductClass>();
		for (TKmProductClass c : classes) {
			list.add(c.deepCopy());
		}
		return list;
	}

	@Override
	public synchronized List<TKmProduct> getProduct(TKmUser user, long productClassId, int page, int size) throws TKmException {
		return getListProduct(user, Collections.singletonList(productClassId), page, size);
	}

	@Override
	public synchronized List<TKmProduct> getListProduct(TKmUser user, List<Long> productClassIds, int page, int size)
			throws TKmException {
		caller(user);
		List<TKmProduct> all = new ArrayList<TKmProduct>();
		for (TKmProductClass c : classes) {
			if (productClassIds.contains(c.id)) {
				all.addAll(c.tkmProducts);
			}
		}
		return page(all, page, size);
	}

	// ---------------------------------------------------------------- the child's phone and billing

	/** For tests only: the parent's VIP runs until this time (billing is not rebuilt). */
	public synchronized void setVipTime(long parentId, long time) {
		parents.get(parentId).vipTime = time;
	}

	public synchronized Parent parent(long parentId) {
		return parents.get(parentId);
	}

	/** The child app scans the parent's code: a new device of the child, with apps, reporting now. */
	public long bindDevice(long childId, String alias, long... apps) {
		long id;
		long parentId;
		synchronized (this) {
			Device d = new Device();
			id = nextDevice++;
			d.equipment = new TKmEquipment(id, childId, alias, System.currentTimeMillis());
			for (long app : apps) {
				d.apps.add(app);
			}
			devices.put(id, d);
			parentId = childParent.get(childId);
		}
		YWAPI.sendMessage("child_" + id, String.valueOf(parentId), "{\"customize\":\"{\\\"type\\\":\\\"1\\\"}\"}");
		return id;
	}

	/** The child's phone reports in: last report now (online) or a time in the past. */
	public synchronized void reportOnline(long equipmentId, long lastTime) {
		devices.get(equipmentId).equipment.lasttime = lastTime;
	}

	public synchronized void reportUsage(long equipmentId, long appId, long start, long duration) {
		devices.get(equipmentId).usage.add(new TKmAppUsage(appId, start, duration));
	}

	public synchronized void reportPosition(long equipmentId, double latitude, double longitude, long time) {
		Device d = devices.get(equipmentId);
		d.positions.add(new TKmPosition(latitude, longitude));
		d.positionTimes.add(time);
	}
}
