/*
 * Maps each of 18 activity classes to the EventBus subscriber methods it declares, so EventBus can
 * get those methods from this table by class. The static block fills the map once, at class load,
 * through putIndex. After that, getSubscriberInfo only reads it. Each method is named by a string
 * plus its event type, and EventBus resolves that pair on the activity when it reads the entry. A
 * renamed method, or a changed parameter type, must therefore be changed here too, or EventBus
 * fails when it reaches that entry.
 */
package com.solritec.highfive;

import com.solritec.highfive.mvp.model.entity.StudyPart;
import com.solritec.highfive.mvp.model.entity.busevent.CommonEvent;
import com.solritec.highfive.mvp.model.entity.busevent.MagazineItemClick;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** EventBus subscriber index for the activities' subscriber methods. */
public class ActivitySubscriberIndex implements SubscriberInfoIndex {

    /**
     * Keyed by the exact activity Class and written only while the class initialises. It holds one
     * SubscriberInfo per class, because putIndex overwrites on a repeated key.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag tells EventBus to also look at superclasses for subscriber methods. Both
        // methods take CommonEvent, and EventBus delivers by event class, so each of them runs for
        // every CommonEvent posted while a RankActivity is registered.
        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.RankActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onClickLike", CommonEvent.class),
                new SubscriberMethodInfo("onClickAvatar", CommonEvent.class),
        }));

        // Entries without a ThreadMode use EventBus's default POSTING mode and run on the thread
        // that posted. onMessageComeOrRead is marked MAIN, so it is delivered on the main thread.
        // onMagazineClick receives only MagazineItemClick events.
        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.HomeActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onUpdatedStep", CommonEvent.class),
                new SubscriberMethodInfo("onMagazineClick", MagazineItemClick.class),
                new SubscriberMethodInfo("onMessageComeOrRead", CommonEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.FindDifferentActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onUpdateStepFail", CommonEvent.class),
                new SubscriberMethodInfo("isShowScoreDialog", CommonEvent.class),
        }));

        // Repeats HomeActivity's MAIN-thread onMessageComeOrRead entry under a separate key. If
        // both activities are registered, one posted CommonEvent reaches both of them.
        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.UserCenterActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onVideoClick", CommonEvent.class),
                new SubscriberMethodInfo("onMessageComeOrRead", CommonEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.DirectVideoActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onVideoComplete", CommonEvent.class),
        }));

        // Here onItemClick takes a StudyPart object as its event, so it fires for any posted
        // StudyPart, not for CommonEvent. SubMagazineListActivity and MessageListActivity also
        // list an onItemClick, but theirs takes CommonEvent.
        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.StudyPartActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onVideoClick", CommonEvent.class),
                new SubscriberMethodInfo("onItemClick", StudyPart.class),
                new SubscriberMethodInfo("onStudyPartFinish", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.SubMagazineListActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onItemClick", CommonEvent.class),
                new SubscriberMethodInfo("onUpdatedStep", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.FeedBackActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onAdapterClick", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.KnowWordActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onUpdateStepFail", CommonEvent.class),
                new SubscriberMethodInfo("isShowScoreDialog", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.BattleReadActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("isShowScoreDialog", CommonEvent.class),
        }));

        // onCompleteClick subscribes to Integer, so a posted int reaches it once boxed to Integer.
        // RhythmActivity and StoryListenActivity carry the same Integer subscription.
        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.StoryReadActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onCompleteClick", Integer.class),
                new SubscriberMethodInfo("onReplayAudio", CommonEvent.class),
                new SubscriberMethodInfo("onUpdateStepFail", CommonEvent.class),
                new SubscriberMethodInfo("isShowScoreDialog", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.EditInfoActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onRoleChange", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.FindSpecialActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onUpdateStepFail", CommonEvent.class),
                new SubscriberMethodInfo("isShowScoreDialog", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.FindTargetActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onUpdateStepFail", CommonEvent.class),
                new SubscriberMethodInfo("isShowScoreDialog", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.BattleWordActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onUpdateStepFail", CommonEvent.class),
                new SubscriberMethodInfo("isShowScoreDialog", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.RhythmActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onCompleteClick", Integer.class),
                new SubscriberMethodInfo("onUpdateStepFail", CommonEvent.class),
                new SubscriberMethodInfo("isShowScoreDialog", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.MessageListActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onItemClick", CommonEvent.class),
                new SubscriberMethodInfo("onReadMessage", CommonEvent.class),
        }));

        putIndex(new SimpleSubscriberInfo(com.solritec.highfive.mvp.view.activity.StoryListenActivity.class,
                true, new SubscriberMethodInfo[] {
                new SubscriberMethodInfo("onCompleteClick", Integer.class),
                new SubscriberMethodInfo("onReplayAudio", CommonEvent.class),
                new SubscriberMethodInfo("onUpdateStepFail", CommonEvent.class),
                new SubscriberMethodInfo("isShowScoreDialog", CommonEvent.class),
        }));

    }

    /**
     * Uses the class reported by the info itself as the key, so the key and the entry cannot
     * disagree. A second call for the same class would replace the first entry.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * The lookup uses exact Class equality. A subclass of a listed activity therefore gets null
     * here even when its parent has an entry, and so does any class not put in the static block.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
