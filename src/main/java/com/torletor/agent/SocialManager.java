/*
 * Routes social-platform requests from the game (login, logout, user info, share, invite, mini
 * program, customer page) to a SocialAgent chosen by an integer type, and passes Activity
 * lifecycle events to every registered agent. init runs from activityOnCreate. It reads agent
 * class names from asset config files, creates each class by reflection, and adds the agent to the
 * list once that agent's init runs its completion Runnable. It then reads the default type from an
 * asset XML. Most actions are posted to the UI handler and report back through EventBus or a
 * caller callback. Callbacks that need the wx app id wait in a queue until setWxAppid supplies it.
 */
package com.torletor.agent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.platform.social.base.SocialAgent;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import app.ads.api.AdInfo;
import app.ads.api.ResultCallback;
import app.ads.api.StringCallback;
import app.android.util.AssetConfig;
import app.android.util.LogHelper;
import app.android.util.UiHandler;
import app.startup.core.SdkManager;
import app.strings.decode.StringDecoder;
import app.strings.decode.StringDecoder2;
import app.text.StringHelper;

import app.lifecycle.ArgPack;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.w3c.dom.Element;
import org.xml.sax.SAXException;

/**
 * One shared instance holds the agent list; methods below look agents up through getInstance
 * rather than this.
 */
public class SocialManager {

	/**
	 * Created lazily on the first getInstance call.
	 */
	private static SocialManager instance = null;

	/**
	 * Callbacks waiting for the wx app id; the list is created on the first
	 * registerWxConfigCallback and drained by flushWxCallbacks.
	 */
	private CopyOnWriteArrayList<StringCallback> wxConfigCallbacks;
	/**
	 * volatile so an id set on one thread is visible to registerWxConfigCallback on another.
	 */
	private volatile String wxAppid;
	/**
	 * Filled only from the completion Runnable each agent hands to its init, so a type whose agent
	 * never calls back stays unresolved and lookups return null.
	 */
	private List<SocialAgent> agents = new ArrayList<SocialAgent>();
	/**
	 * Read and set under synchronized(this) in init, so the load happens once per instance.
	 */
	private boolean initialized = false;
	/**
	 * Static class-name list, cleared and refilled by loadAgentClassNames whenever it gets a
	 * non-null context.
	 */
	private static final List<String> agentClassNames = new ArrayList<String>() {
	};

	/**
	 * Stays 0 until init runs; init sets 1 and may replace it with 2, 3 or 4 from the asset XML.
	 */
	private int defaultAgentType = 0;

	public static SocialManager getInstance() {
		if (SocialManager.instance == null) {
			SocialManager.instance = new SocialManager();
		}
		return SocialManager.instance;
	}

	/** Hands a social answer to the game: a login result (key 0) or the user's info (key 1). */
	private static void postResult(int key, AdInfo adInfo) {
		// ok needs a non-null result with code 0; for example, code 0 with extras {a=b} and key 1
		// posts ArgPack(1, true, "{\"a\":\"b\"}"), while key 0 posts only the flag.
		boolean ok = adInfo != null && adInfo.getCode() == 0;
		EventBus.getDefault().post(key == 0 ? new ArgPack(key, ok)
				: new ArgPack(key, ok, adInfo == null ? "" : new JSONObject(adInfo.getExtras()).toString()));
	}

	/**
	 * Linear scan in registration order; the first agent with a matching type wins, so a later
	 * agent with the same type is never returned; null when none match.
	 */
	public SocialAgent getAgent(int agentType) {
		for (SocialAgent agent : this.agents) {
			if (agent.getType() == agentType) {
				return agent;
			}
		}
		return null;
	}

	/**
	 * Before init this looks up type 0, after it the configured default.
	 */
	public SocialAgent getDefaultAgent() {
		return getAgent(defaultAgentType);
	}

	/**
	 * An unregistered type reads as not logged in, as in isInited and isSupportSocialAgent below.
	 */
	public boolean isLogined(int agentType) {
		SocialAgent agent = SocialManager.getInstance()
				.getAgent(agentType);
		if (agent != null) {
			return agent.isLogined();
		}
		return false;
	}

	public boolean isInited(int agentType) {
		SocialAgent agent = SocialManager.getInstance()
				.getAgent(agentType);
		if (agent != null) {
			return agent.isInited();
		}
		return false;
	}

	public boolean isSupportSocialAgent(int agentType) {
		SocialAgent agent = SocialManager.getInstance()
				.getAgent(agentType);
		if (agent != null) {
			return agent.isSupport();
		}
		return false;
	}

	/**
	 * The agent's result message string is posted on EventBus; if no agent has this type, nothing
	 * is called and nothing is posted.
	 */
	public void askPeopleForSomething(final int what, final String[] ids,
			final String message, final String tips, int agentType) {
		SocialAgent agent = SocialManager.getInstance()
				.getAgent(agentType);
		if (agent != null) {
			agent.askPeopleForSomething(what, ids, message, tips,
					new ResultCallback() {
						public void onResult(AdInfo adInfo) {
							EventBus.getDefault().post(adInfo.getMessage());
						}
					});
		}
	}

	/**
	 * Runs on the UI handler; the outcome arrives as an ArgPack with key 0, and an unknown type
	 * posts nothing.
	 */
	public void login(final int agentType) {
		UiHandler.post(new Runnable() {
			@Override
			public void run() {
				SocialAgent agent = SocialManager
						.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.login(new ResultCallback() {
						public void onResult(AdInfo adInfo) {
							postResult(0, adInfo);
						}
					});
				}
			}
		});
	}

	/**
	 * Same as login(int), with the timeout handed to the agent.
	 */
	public void login(final int agentType, final int timeout) {
		UiHandler.post(new Runnable() {
			@Override
			public void run() {
				SocialAgent agent = SocialManager
						.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.login(timeout, new ResultCallback() {
						public void onResult(AdInfo adInfo) {
							postResult(0, adInfo);
						}
					});
				}
			}
		});
	}

	/**
	 * Unlike the EventBus variants, cb is called with null when no agent matches, so callers must
	 * handle a null AdInfo.
	 */
	public void login(final int agentType, final ResultCallback cb) {
		UiHandler.post(new Runnable() {
			@Override
			public void run() {
				SocialAgent agent = SocialManager
						.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.login(cb);
				} else {
					cb.onResult(null);
				}
			}
		});
	}

	public void logout(final int agentType) {
		UiHandler.post(new Runnable() {
			@Override
			public void run() {
				SocialAgent agent = SocialManager
						.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.logout();
				}
			}
		});
	}

	/**
	 * Returns the extras of the agent's stored login result, or null when the type is unknown or
	 * no result exists.
	 */
	public HashMap<String, String> getLoginResult(final int agentType) {
		SocialAgent agent = SocialManager.getInstance()
				.getAgent(agentType);
		HashMap<String, String> ret = null;
		if (agent != null) {
			final AdInfo adinfo = agent.getLoginResult();
			if (adinfo != null) {
				ret = adinfo.getExtras();
			}
		}
		return ret;
	}

	public void setUserInfo(final int agentType, HashMap<String, String> info) {
		SocialAgent agent = SocialManager.getInstance()
				.getAgent(agentType);
		if (agent != null) {
			agent.setUserInfo(info);
		}
	}

	public HashMap<String, String> getUserInfo(int agentType) {
		SocialAgent agent = SocialManager.getInstance()
				.getAgent(agentType);
		HashMap<String, String> ret = null;
		if (agent != null) {
			final AdInfo adInfo = agent.getUserInfo();
			if (adInfo != null) {
				ret = adInfo.getExtras();
			}
		}
		return ret;
	}

	/**
	 * A timeout of 0 picks the agent overload without a timeout; any other value is passed
	 * through. Both paths post an ArgPack with key 1 that carries the extras as JSON.
	 */
	public void updateUserInfo(final int agentType, final int timeout) {
		UiHandler.post(new Runnable() {
			@Override
			public void run() {
				SocialAgent agent = SocialManager
						.getInstance().getAgent(agentType);
				if (agent != null) {
					if (timeout == 0) {
						agent.updateUserInfo(new ResultCallback() {
							public void onResult(AdInfo adInfo) {
								postResult(1, adInfo);
							}
						});
					} else {
						agent.updateUserInfo(new ResultCallback() {
							public void onResult(AdInfo adInfo) {
								postResult(1, adInfo);
							}
						}, timeout);
					}
				}
			}
		});
	}

	/**
	 * callback receives null when no agent has this type.
	 */
	public void updateUserInfo(final int agentType,
			final ResultCallback callback) {
		UiHandler.post(new Runnable() {
			@Override
			public void run() {
				SocialAgent agent = SocialManager
						.getInstance().getAgent(agentType);
				if (agent != null) {
					agent.updateUserInfo(callback);
				} else {
					callback.onResult(null);
				}
			}
		});
	}

	/**
	 * Each lifecycle method below forwards to every agent currently in the list, in registration
	 * order.
	 */
	public void activityOnActivityResult(final Activity activity,
			final int requestCode, final int resultCode, final Intent data) {
		for (SocialAgent agent : this.agents) {
			agent.onActivityResult(activity, requestCode, resultCode, data);
		}
	}

	public void activityOnConfigurationChanged(final Activity activity,
			final Configuration newConfig) {
		for (SocialAgent agent : this.agents) {
			agent.onConfigurationChanged(activity, newConfig);
		}
	}

	/**
	 * init does its work only on the first call; an agent appears in the loop only if its init
	 * completion has already run.
	 */
	public void activityOnCreate(final Activity activity) {
		init();
		for (SocialAgent agent : this.agents) {
			agent.onCreate(activity);
		}
	}

	public void activityOnDestroy(final Activity activity) {
		for (SocialAgent agent : this.agents) {
			agent.onDestroy(activity);
		}
	}

	public void activityOnNewIntent(final Activity activity, final Intent intent) {
		for (SocialAgent agent : this.agents) {
			agent.onNewIntent(activity, intent);
		}
	}

	public void activityOnPause(final Activity activity) {
		for (SocialAgent agent : this.agents) {
			agent.onPause(activity);
		}
	}

	public void activityOnRestart(final Activity activity) {
		for (SocialAgent agent : this.agents) {
			agent.onRestart(activity);
		}
	}

	public void activityOnResume(final Activity activity) {
		for (SocialAgent agent : this.agents) {
			agent.onResume(activity);
		}
	}

	public void activityOnSaveInstanceState(final Activity activity,
			final Bundle outState) {
		for (SocialAgent agent : this.agents) {
			agent.onSaveInstanceState(activity, outState);
		}
	}

	public void activityOnStop(final Activity activity) {
		for (SocialAgent agent : this.agents) {
			agent.onStop(activity);
		}

	}

	/**
	 * Forwards onStart to every agent.
	 */
	public void activityonStart(final Activity activity) {
		for (SocialAgent agent : this.agents) {
			agent.onStart(activity);
		}

	}

	public void init() {
		synchronized (this) {
			if (!this.initialized) {
				// The flag is set before loading, so a load that fails is not retried on later
				// calls.
				this.initialized = true;

				loadAgentClassNames(SdkManager.getSdk()
						.getAvailableContext());
				if (!agentClassNames.isEmpty()) {
					for (String className : agentClassNames) {
						registerAgent(className);
					}
				}

				// 1 remains the default when the asset is missing or unparsable, has no matching
				// element, or its text matches none of the four names; every exception here is
				// swallowed.
				this.defaultAgentType = 1;
				try {
					InputStream xmlStream = SdkManager.getSdk()
							.getAvailableContext().getAssets()
							.open(StringDecoder.decode(new byte[]{},23));
					Element xmlDoc = DocumentBuilderFactory.newInstance()
							.newDocumentBuilder().parse(xmlStream)
							.getDocumentElement();
					if (xmlDoc != null) {
						Element defaultAgentNode = (Element) xmlDoc
								.getElementsByTagName(StringDecoder2.decode(new byte[]{},197)).item(0);
						if (defaultAgentNode != null) {
							String agentTypeStr = defaultAgentNode
									.getTextContent();
							// Names are compared ignoring case and mapped to types 1 to 4 in this
							// order.
							if (agentTypeStr.equalsIgnoreCase(StringDecoder2.decode(new byte[]{},125))) {
								this.defaultAgentType = 1;
							} else if (agentTypeStr
									.equalsIgnoreCase(StringDecoder.decode(new byte[]{},166))) {
								this.defaultAgentType = 2;
							} else if (agentTypeStr
									.equalsIgnoreCase(StringDecoder2.decode(new byte[]{},33))) {
								this.defaultAgentType = 3;
							} else if (agentTypeStr
									.equalsIgnoreCase(StringDecoder.decode(new byte[]{},197))) {
								this.defaultAgentType = 4;
							}
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Each entry returned by AssetConfig is parsed as an XML document; the text of its first
	 * matching element becomes a class name that init registers.
	 */
	private void loadAgentClassNames(Context context) {
		LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{},198),
				StringDecoder.decode(new byte[]{},221));
		if (context != null) {
			agentClassNames.clear();
			try {
				try {
					String agentName = StringHelper
							.shared().decodeText(
									StringDecoder2.decode(new byte[]{},146));
					LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{},103), StringDecoder.decode(new byte[]{},147)
							+ agentName);
					List<String> agentNodes = AssetConfig.listConfigFiles(context,
							agentName);
					LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{},238), StringDecoder.decode(new byte[]{},69)
							+ agentNodes);

					// A null or empty result logs and returns early, skipping the closing log at
					// the end.
					if (agentNodes != null && agentNodes.size() != 0) {
						Element xmlDoc = null;
						Element rootNode;
						Element node;
						for (String nodesData : agentNodes) {
							// Each entry is treated as file content and parsed from its bytes in
							// the platform default charset.
							xmlDoc = (Element) DocumentBuilderFactory.newInstance()
									.newDocumentBuilder()
									.parse(new ByteArrayInputStream(nodesData
											.getBytes())).getDocumentElement();

							if (xmlDoc != null) {
								LogHelper.logDebugOnly(
										StringDecoder.decode(new byte[]{},176),
										StringDecoder.decode(new byte[]{},147));
								rootNode = xmlDoc;
								node = (Element) rootNode
										.getElementsByTagName(StringDecoder2.decode(new byte[]{},134)).item(0);

								// A document without the element adds nothing.
								if (node != null) {
									agentClassNames.add(node.getTextContent());
									LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{},15),
											StringDecoder2.decode(new byte[]{},248)
													+ node.getTextContent());
								}
							}
						}
					} else {
						// nothing to parse: log the closing message here and skip the one below
						LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{},171),
								StringDecoder.decode(new byte[]{},209));
						return;
					}
				} catch (IOException exception) {
					// Checked IO and parse failures only print a trace; names already added stay
					// and control reaches the closing log.
					exception.printStackTrace();
				} catch (ParserConfigurationException exception) {
					exception.printStackTrace();
				} catch (SAXException exception) {
					exception.printStackTrace();
				}
			} catch (Throwable throwable) {
				// Any other Throwable is logged and rethrown, leaving init with initialized
				// already true.
				LogHelper.logDebugOnly(StringDecoder2.decode(new byte[]{},44),
						StringDecoder2.decode(new byte[]{},119));
				throw throwable;
			}
			LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{},137),
					StringDecoder.decode(new byte[]{},206));
		}
	}

	private void registerAgent(String agentName) {
		LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{},220), StringDecoder.decode(new byte[]{},85)
				+ agentName);
		// A document whose element text is null yields a null entry, and it is skipped here.
		if (agentName == null) {
			return;
		}

		Class<SocialAgent> agentBaseClass = SocialAgent.class;
		ClassLoader classLoader = getClass().getClassLoader();
		try {
			Class<?> agentClass = classLoader.loadClass(agentName);
			// Classes that are not SocialAgent subtypes are ignored; load and construction
			// failures are swallowed. newInstance needs an accessible no-argument constructor.
			if (agentBaseClass.isAssignableFrom(agentClass)) {

				final SocialAgent agent = (SocialAgent) agentClass
						.newInstance();
				LogHelper.logDebugOnly(StringDecoder.decode(new byte[]{},194), StringDecoder2.decode(new byte[]{},21));
				// The agent joins the list only when its init runs this Runnable, so registration
				// may complete after init returns.
				agent.init(SdkManager.getSdk().getAvailableContext(),
						new Runnable() {
							@Override
							public void run() {
								LogHelper
										.logDebugOnly(StringDecoder.decode(new byte[]{},59),
												StringDecoder.decode(new byte[]{},179) + agentName);
								SocialManager.this.agents.add(agent);
							}
						});
			}
		} catch (Exception e) {
		}
	}

	public void share(HashMap<String, String> info) {
		final HashMap<String, String> finalInfo = info;

		UiHandler.post(new Runnable() {
			@Override
			public void run() {
				// The type value is read with Integer.parseInt, so it must be a decimal integer
				// string naming a registered type.
				if (finalInfo != null
						&& finalInfo.get(StringDecoder.decode(new byte[]{},216)) != null) {
					SocialAgent agent = SocialManager
							.getInstance()
							.getAgent(
									Integer.parseInt(finalInfo
											.get(StringDecoder2.decode(new byte[]{},141))));
					if (agent != null) {
						agent.share(finalInfo, new ResultCallback() {

							@Override
							public void onResult(AdInfo adInfo) {
								// Only non-null results are posted, as their message string.
								if (adInfo != null) {
									EventBus.getDefault().post(adInfo.getMessage());
								}
							}
						});
					}
				}
			}

		});
	}

	public void invite(HashMap<String, String> info) {
		final HashMap<String, String> finalInfo = info;

		UiHandler.post(new Runnable() {
			@Override
			public void run() {
				if (finalInfo != null
						&& finalInfo.get(StringDecoder2.decode(new byte[]{},120)) != null) {
					SocialAgent agent = SocialManager
							.getInstance()
							.getAgent(
									Integer.parseInt(finalInfo
											.get(StringDecoder.decode(new byte[]{},131))));
					if (agent != null) {
						// The invite result is ignored.
						agent.invite(finalInfo, new ResultCallback() {
							@Override
							public void onResult(AdInfo adInfo) {
							}
						});
					}
				}

			}
		});

	}

	public Boolean inviteEnable(HashMap<String, String> info) {
		// Returns false unless the type key is present and an agent of that type exists.
		Boolean ret = false;
		if (info != null
				&& info.get(StringDecoder.decode(new byte[]{},30)) != null) {
			SocialAgent agent = SocialManager
					.getInstance()
					.getAgent(
							Integer.parseInt(info
									.get(StringDecoder.decode(new byte[]{},43))));
			if (agent != null) {
				ret = agent.inviteEnable();
			}
		}
		return ret;

	}

	public void registerWxConfigCallback(StringCallback cb) {
		// The queue is created even when cb is null. A known id calls cb immediately on the
		// caller's thread; otherwise cb waits for setWxAppid.
		if (this.wxConfigCallbacks == null)
			this.wxConfigCallbacks = new CopyOnWriteArrayList<StringCallback>();

		if (cb == null)
			return;

		if (!TextUtils.isEmpty(this.wxAppid)) {
			cb.onTag(this.wxAppid);
		} else {
			this.wxConfigCallbacks.add(cb);
		}
	}

	public void setWxAppid(String appid) {
		// Any value, including null or empty, is stored and delivered to the waiting callbacks.
		this.wxAppid = appid;
		flushWxCallbacks();
	}

	private void flushWxCallbacks() {
		synchronized (SocialManager.class) {
			if (this.wxConfigCallbacks == null
					|| this.wxConfigCallbacks.size() == 0) {
				LogHelper.log(StringDecoder2.decode(new byte[]{},61),
						StringDecoder2.decode(new byte[]{},122));
				return;
			}
			// CopyOnWriteArrayList iterates over a snapshot, so removing each callback inside the
			// loop throws no ConcurrentModificationException.
			for (StringCallback cb : this.wxConfigCallbacks) {
				cb.onTag(this.wxAppid);
				this.wxConfigCallbacks.remove(cb);
			}
		}
	}

	public void openWxCustomer(final String corpId, final String url,
			final ResultCallback callback) {
		UiHandler.post(new Runnable() {
			@Override
			public void run() {
				SocialAgent agent = SocialManager
						.getInstance().getAgent(1);
				if (agent != null) {
					agent.openWxCustomer(corpId, url, callback);
				} else {
					callback.onResult(null);
				}
			}
		});
	}

	/**
	 * Runs directly on the calling thread, not through the UI handler.
	 */
	public void launchMiniProgram(int agentType, String useName, String path) {
		SocialAgent agent = SocialManager.getInstance()
				.getAgent(agentType);
		if (agent != null) {
			agent.launchMiniProgram(useName, path);
		}

	}

	public void launchPage(int agentType, String fbPageParam,
			String fbPageLinkURL) {
		// Only type 3 is handled; other types do nothing.
		if (agentType == 3) {
			Intent intent = null;
			try {
				// getPackageInfo throws when the package is not installed, which sends control to
				// the catch block. There an intent built from fbPageLinkURL is started instead of
				// one built from fbPageParam.
				SdkManager.getSdk().getAvailableContext().getPackageManager()
						.getPackageInfo(StringDecoder2.decode(new byte[]{},222), 0);
				intent = new Intent(StringDecoder.decode(new byte[]{},139), Uri.parse(StringDecoder.decode(new byte[]{},221)
						+ fbPageParam));
				SdkManager.getSdk().getAvailableContext().startActivity(intent);
			} catch (Exception e) {
				intent = new Intent(StringDecoder.decode(new byte[]{},225), Uri.parse(StringDecoder.decode(new byte[]{},83)
						+ fbPageLinkURL));
				SdkManager.getSdk().getAvailableContext().startActivity(intent);
			}
		}
	}

}
