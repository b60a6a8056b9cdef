/*
 * Backs a Message with a stored row. Each realmGet$ accessor reads its column through proxyState
 * at the index held in columnInfo, and each list accessor wraps a list column in a RealmList that
 * it keeps after first use. The static update writes every field that the accessors read from a
 * detached Message into an OsObjectBuilder. It takes referenced objects and list items from the
 * shared cache when present, or else passes them through the matching proxy's copyOrUpdate. equals
 * and hashCode identify a proxy by realm path, table name and the row's V() value, and
 * realm$injectObjectContext has to run before any accessor, because it is the only code that
 * assigns proxyState and columnInfo.
 */
package io.realm;

import com.zalrelin.messenger.conversation.messages.repository.ActivityEvent;
import com.zalrelin.messenger.conversation.messages.repository.BannerAttachment;
import com.zalrelin.messenger.conversation.messages.repository.ButtonItem;
import com.zalrelin.messenger.conversation.messages.repository.CallEvent;
import com.zalrelin.messenger.conversation.messages.repository.Message;
import com.zalrelin.messenger.conversation.messages.repository.MessageActor;
import com.zalrelin.messenger.conversation.messages.repository.MessageAudioAttachment;
import com.zalrelin.messenger.conversation.messages.repository.MessageImageAttachment;
import com.zalrelin.messenger.conversation.messages.repository.MessageProfileAttachment;
import com.zalrelin.messenger.conversation.messages.repository.MessageVideoAttachment;
import com.zalrelin.messenger.conversation.messages.repository.Page;
import com.zalrelin.messenger.conversation.messages.repository.VideoCallEvent;
import io.realm.internal.OsList;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Overrides each Message accessor so that values come from the stored row rather than from
 * Message's own fields.
 */
public class com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy extends Message
    implements RealmObjectProxy, com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxyInterface {

  /**
   * Column indexes for the Message table, taken from the object context in
   * realm$injectObjectContext and used by every accessor to address its column.
   */
  private MessageColumnInfo columnInfo;
  /**
   * Stays null until realm$injectObjectContext runs, so an accessor called before then fails on
   * its first dereference.
   */
  private ProxyState<Message> proxyState;
  /**
   * This and the six list fields below start null and are assigned only by their own getters, so
   * each getter builds one wrapper per proxy and then keeps returning it.
   */
  private RealmList<MessageImageAttachment> imagesRealmList;
  private RealmList<MessageVideoAttachment> videosRealmList;
  private RealmList<BannerAttachment> bannersRealmList;
  private RealmList<MessageProfileAttachment> profilesRealmList;
  private RealmList<MessageAudioAttachment> audiosRealmList;
  private RealmList<ButtonItem> buttonItemsRealmList;
  private RealmList<Page> pagesRealmList;

  /**
   * Copies the contents of newObject field by field into a builder for the table from
   * realm.c1(Message.class), then calls W0 and returns realmObject exactly as it was passed in,
   * not newObject and not a fresh proxy. The cache and flags are handed down unchanged to every
   * nested copyOrUpdate, so all related objects in one update share the same lookups.
   */
  static Message update(Realm realm, MessageColumnInfo columnInfo, Message realmObject,
      Message newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
    Table table = realm.c1(Message.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);

    // Add all non-"object reference" fields
    builder.N0(columnInfo.keyIndex, newObject.realmGet$key());
    builder.N0(columnInfo.threadItemIdIndex, newObject.realmGet$threadItemId());
    builder.N0(columnInfo.threadIdIndex, newObject.realmGet$threadId());
    // index is an int and goes through C0, as sequenceNumber does further down, while createdAt is
    // a long and goes through E0.
    builder.C0(columnInfo.indexIndex, newObject.realmGet$index());
    builder.u0(columnInfo.breaksChainIndex, newObject.realmGet$breaksChain());
    builder.u0(columnInfo.visibleIndex, newObject.realmGet$visible());
    builder.u0(columnInfo.secureThreadIndex, newObject.realmGet$secureThread());
    builder.E0(columnInfo.createdAtIndex, newObject.realmGet$createdAt());
    builder.N0(columnInfo.textIndex, newObject.realmGet$text());
    builder.u0(columnInfo.internalNoteIndex, newObject.realmGet$internalNote());
    builder.u0(columnInfo.eventIndex, newObject.realmGet$event());

    // Add all object references
    CallEvent callEventObj = newObject.realmGet$callEvent();
    // A null reference is sent to I0 with only the column index, rather than to J0 with a value.
    if (callEventObj == null) {
      builder.I0(columnInfo.callEventIndex);
    } else {
      // The cache is keyed by the unmanaged object from newObject. A hit reuses the stored value
      // and skips the nested copy.
      CallEvent cachecallEvent = (CallEvent)cache.get(callEventObj);
      if (cachecallEvent != null) {
        builder.J0(columnInfo.callEventIndex, cachecallEvent);
      } else {
        // On a cache miss, the CallEvent proxy's copyOrUpdate receives true, the same cache and
        // the same flags, plus column info looked up with realm.A().e(CallEvent.class) and cast to
        // that proxy's CallEventColumnInfo. The three references below follow the same three-way
        // pattern.
        builder.J0(columnInfo.callEventIndex, com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_CallEventRealmProxy.CallEventColumnInfo) realm.A().e(CallEvent.class), callEventObj, true, cache, flags));
      }
    }

    VideoCallEvent videoCallEventObj = newObject.realmGet$videoCallEvent();
    if (videoCallEventObj == null) {
      builder.I0(columnInfo.videoCallEventIndex);
    } else {
      VideoCallEvent cachevideoCallEvent = (VideoCallEvent)cache.get(videoCallEventObj);
      if (cachevideoCallEvent != null) {
        builder.J0(columnInfo.videoCallEventIndex, cachevideoCallEvent);
      } else {
        builder.J0(columnInfo.videoCallEventIndex, com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_VideoCallEventRealmProxy.VideoCallEventColumnInfo) realm.A().e(VideoCallEvent.class), videoCallEventObj, true, cache, flags));
      }
    }

    ActivityEvent activityEventObj = newObject.realmGet$activityEvent();
    if (activityEventObj == null) {
      builder.I0(columnInfo.activityEventIndex);
    } else {
      ActivityEvent cacheactivityEvent = (ActivityEvent)cache.get(activityEventObj);
      if (cacheactivityEvent != null) {
        builder.J0(columnInfo.activityEventIndex, cacheactivityEvent);
      } else {
        builder.J0(columnInfo.activityEventIndex, com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_ActivityEventRealmProxy.ActivityEventColumnInfo) realm.A().e(ActivityEvent.class), activityEventObj, true, cache, flags));
      }
    }

    MessageActor actorObj = newObject.realmGet$actor();
    if (actorObj == null) {
      builder.I0(columnInfo.actorIndex);
    } else {
      MessageActor cacheactor = (MessageActor)cache.get(actorObj);
      if (cacheactor != null) {
        builder.J0(columnInfo.actorIndex, cacheactor);
      } else {
        builder.J0(columnInfo.actorIndex, com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageActorRealmProxy.MessageActorColumnInfo) realm.A().e(MessageActor.class), actorObj, true, cache, flags));
      }
    }

    // These two strings are written after the object references. The builder is addressed by
    // column index, so writing them in this position does not affect which column each value lands
    // in.
    builder.N0(columnInfo.messageDirectionIndex, newObject.realmGet$messageDirection());
    builder.N0(columnInfo.messageStyleIndex, newObject.realmGet$messageStyle());

    RealmList<MessageImageAttachment> imagesList = newObject.realmGet$images();
    // A new RealmList is filled in source order from index 0 to size minus 1. For example, images
    // [a, b] where only a is in the cache becomes [cached a, copyOrUpdate(b)].
    if (imagesList != null) {
      RealmList<MessageImageAttachment> imagesManagedCopy = new RealmList<MessageImageAttachment>();
      for (int i = 0; i < imagesList.size(); i++) {
        MessageImageAttachment imagesItem = imagesList.get(i);
        MessageImageAttachment cachedimages = (MessageImageAttachment) cache.get(imagesItem);
        if (cachedimages != null) {
          imagesManagedCopy.add(cachedimages);
        } else {
          imagesManagedCopy.add(com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageImageAttachmentRealmProxy.MessageImageAttachmentColumnInfo) realm.A().e(MessageImageAttachment.class), imagesItem, true, cache, flags));
        }
      }
      builder.K0(columnInfo.imagesIndex, imagesManagedCopy);
    } else {
      // A null images list is not passed through as null. An empty RealmList is given instead, so
      // the column is set to an empty list. Every list below does the same.
      builder.K0(columnInfo.imagesIndex, new RealmList<MessageImageAttachment>());
    }

    RealmList<MessageVideoAttachment> videosList = newObject.realmGet$videos();
    if (videosList != null) {
      RealmList<MessageVideoAttachment> videosManagedCopy = new RealmList<MessageVideoAttachment>();
      for (int i = 0; i < videosList.size(); i++) {
        MessageVideoAttachment videosItem = videosList.get(i);
        MessageVideoAttachment cachedvideos = (MessageVideoAttachment) cache.get(videosItem);
        if (cachedvideos != null) {
          videosManagedCopy.add(cachedvideos);
        } else {
          videosManagedCopy.add(com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageVideoAttachmentRealmProxy.MessageVideoAttachmentColumnInfo) realm.A().e(MessageVideoAttachment.class), videosItem, true, cache, flags));
        }
      }
      builder.K0(columnInfo.videosIndex, videosManagedCopy);
    } else {
      builder.K0(columnInfo.videosIndex, new RealmList<MessageVideoAttachment>());
    }

    RealmList<BannerAttachment> bannersList = newObject.realmGet$banners();
    if (bannersList != null) {
      RealmList<BannerAttachment> bannersManagedCopy = new RealmList<BannerAttachment>();
      for (int i = 0; i < bannersList.size(); i++) {
        BannerAttachment bannersItem = bannersList.get(i);
        BannerAttachment cachedbanners = (BannerAttachment) cache.get(bannersItem);
        if (cachedbanners != null) {
          bannersManagedCopy.add(cachedbanners);
        } else {
          bannersManagedCopy.add(com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_BannerAttachmentRealmProxy.BannerAttachmentColumnInfo) realm.A().e(BannerAttachment.class), bannersItem, true, cache, flags));
        }
      }
      builder.K0(columnInfo.bannersIndex, bannersManagedCopy);
    } else {
      builder.K0(columnInfo.bannersIndex, new RealmList<BannerAttachment>());
    }

    RealmList<MessageProfileAttachment> profilesList = newObject.realmGet$profiles();
    if (profilesList != null) {
      RealmList<MessageProfileAttachment> profilesManagedCopy = new RealmList<MessageProfileAttachment>();
      for (int i = 0; i < profilesList.size(); i++) {
        MessageProfileAttachment profilesItem = profilesList.get(i);
        MessageProfileAttachment cachedprofiles = (MessageProfileAttachment) cache.get(profilesItem);
        if (cachedprofiles != null) {
          profilesManagedCopy.add(cachedprofiles);
        } else {
          profilesManagedCopy.add(com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageProfileAttachmentRealmProxy.MessageProfileAttachmentColumnInfo) realm.A().e(MessageProfileAttachment.class), profilesItem, true, cache, flags));
        }
      }
      builder.K0(columnInfo.profilesIndex, profilesManagedCopy);
    } else {
      builder.K0(columnInfo.profilesIndex, new RealmList<MessageProfileAttachment>());
    }

    RealmList<MessageAudioAttachment> audiosList = newObject.realmGet$audios();
    if (audiosList != null) {
      RealmList<MessageAudioAttachment> audiosManagedCopy = new RealmList<MessageAudioAttachment>();
      for (int i = 0; i < audiosList.size(); i++) {
        MessageAudioAttachment audiosItem = audiosList.get(i);
        MessageAudioAttachment cachedaudios = (MessageAudioAttachment) cache.get(audiosItem);
        if (cachedaudios != null) {
          audiosManagedCopy.add(cachedaudios);
        } else {
          audiosManagedCopy.add(com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_MessageAudioAttachmentRealmProxy.MessageAudioAttachmentColumnInfo) realm.A().e(MessageAudioAttachment.class), audiosItem, true, cache, flags));
        }
      }
      builder.K0(columnInfo.audiosIndex, audiosManagedCopy);
    } else {
      builder.K0(columnInfo.audiosIndex, new RealmList<MessageAudioAttachment>());
    }

    RealmList<ButtonItem> buttonItemsList = newObject.realmGet$buttonItems();
    if (buttonItemsList != null) {
      RealmList<ButtonItem> buttonItemsManagedCopy = new RealmList<ButtonItem>();
      for (int i = 0; i < buttonItemsList.size(); i++) {
        ButtonItem buttonItemsItem = buttonItemsList.get(i);
        ButtonItem cachedbuttonItems = (ButtonItem) cache.get(buttonItemsItem);
        if (cachedbuttonItems != null) {
          buttonItemsManagedCopy.add(cachedbuttonItems);
        } else {
          buttonItemsManagedCopy.add(com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.copyOrUpdate(realm, (com_zalrelin_messenger_conversation_messages_repository_ButtonItemRealmProxy.ButtonItemColumnInfo) realm.A().e(ButtonItem.class), buttonItemsItem, true, cache, flags));
        }
      }
      builder.K0(columnInfo.buttonItemsIndex, buttonItemsManagedCopy);
    } else {
      builder.K0(columnInfo.buttonItemsIndex, new RealmList<ButtonItem>());
    }

    RealmList<Page> pagesList = newObject.realmGet$pages();
    if (pagesList != null) {
      RealmList<Page> pagesManagedCopy = new RealmList<Page>();
      for (int i = 0; i < pagesList.size(); i++) {
        Page pagesItem = pagesList.get(i);
        Page cachedpages = (Page) cache.get(pagesItem);
        if (cachedpages != null) {
          pagesManagedCopy.add(cachedpages);
        } else {
          // Page's column info is cast to io.realm.PageColumnInfo rather than to a type nested in
          // its proxy class. Otherwise the handling matches the other lists.
          pagesManagedCopy.add(com_zalrelin_messenger_conversation_messages_repository_PageRealmProxy.copyOrUpdate(realm, (io.realm.PageColumnInfo) realm.A().e(Page.class), pagesItem, true, cache, flags));
        }
      }
      builder.K0(columnInfo.pagesIndex, pagesManagedCopy);
    } else {
      builder.K0(columnInfo.pagesIndex, new RealmList<Page>());
    }

    builder.N0(columnInfo.summaryMarkupIndex, newObject.realmGet$summaryMarkup());
    builder.u0(columnInfo.localIndex, newObject.realmGet$local());
    builder.u0(columnInfo.failedIndex, newObject.realmGet$failed());
    builder.u0(columnInfo.redactedIndex, newObject.realmGet$redacted());
    builder.u0(columnInfo.isVoiceCallOrVoicemailIndex, newObject.realmGet$isVoiceCallOrVoicemail());
    builder.u0(columnInfo.allowShowDeleteIndex, newObject.realmGet$allowShowDelete());
    builder.N0(columnInfo.deleteButtonTitleIndex, newObject.realmGet$deleteButtonTitle());
    builder.u0(columnInfo.allowShowRestoreIndex, newObject.realmGet$allowShowRestore());
    builder.N0(columnInfo.restoreButtonTitleIndex, newObject.realmGet$restoreButtonTitle());
    builder.C0(columnInfo.sequenceNumberIndex, newObject.realmGet$sequenceNumber());

    // Every column has been handed to the builder before W0 is called, whatever W0 does with them.
    builder.W0();
    return realmObject;
  }

  @Override
  public boolean equals(Object o) {
    // The same instance returns true at once, before any of the realm or row calls below are made.
    if (this == o) return true;
    // Only another proxy of exactly this class can be equal, so a plain Message holding the same
    // values returns false.
    if (o == null || getClass() != o.getClass()) return false;

    com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy aMessage = (com_zalrelin_messenger_conversation_messages_repository_MessageRealmProxy)o;

    BaseRealm thisRealm = proxyState.f();
    BaseRealm otherRealm = aMessage.proxyState.f();
    String path = thisRealm.getPath();
    String otherPath = otherRealm.getPath();
    // The path comparison is null-safe: two null paths count as equal, while null against a
    // non-null path does not.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
    // Both realms must agree on K() and on the version ID of their n field before the row itself
    // is compared.
    if (thisRealm.K() != otherRealm.K()) return false;
    if (!thisRealm.n.getVersionID().equals(otherRealm.n.getVersionID())) return false;

    String tableName = proxyState.g().g().o();
    String otherTableName = aMessage.proxyState.g().g().o();
    // The strings from g().g().o() are compared with the same null handling as the paths.
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // The last test compares the rows' V() values, which hashCode also uses as rowIndex.
    if (proxyState.g().V() != aMessage.proxyState.g().V()) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // The hash uses path, table name and V(), all of which equals also requires to match, so two
    // proxies that are equal always produce the same hash.
    String realmName = proxyState.f().getPath();
    String tableName = proxyState.g().g().o();
    long rowIndex = proxyState.g().V();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long is folded into an int by XOR-ing its upper 32 bits into its lower 32. For example,
    // 4294967297 XOR 1 gives 4294967296, which casts to 0, while any value below 2^32 keeps its
    // own low bits.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early once proxyState is set, so a second call cannot replace the existing column
    // info or state.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext context = BaseRealm.x.get();
    // The cast assumes that the context from BaseRealm.x holds a MessageColumnInfo. Any other type
    // throws ClassCastException here.
    this.columnInfo = (MessageColumnInfo) context.c();
    this.proxyState = new ProxyState<Message>(this);
    // proxyState receives four values from the context through r, s, o and q, before any accessor
    // can use it.
    proxyState.r(context.e());
    proxyState.s(context.f());
    proxyState.o(context.b());
    proxyState.q(context.d());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String realmGet$key() {
    // Each accessor calls proxyState.f().f() before reading the row, and this getter and every one
    // below follow that order.
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.keyIndex);
  }

  @Override
  public String realmGet$threadItemId() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.threadItemIdIndex);
  }

  @Override
  public String realmGet$threadId() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.threadIdIndex);
  }

  @Override
  public int realmGet$index() {
    proxyState.f().f();
    // The stored long is narrowed to int, which keeps only its low 32 bits. For example,
    // 4294967297 comes back as 1.
    return (int) proxyState.g().F(columnInfo.indexIndex);
  }

  @Override
  public boolean realmGet$breaksChain() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.breaksChainIndex);
  }

  @Override
  public boolean realmGet$visible() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.visibleIndex);
  }

  @Override
  public boolean realmGet$secureThread() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.secureThreadIndex);
  }

  @Override
  public long realmGet$createdAt() {
    proxyState.f().f();
    // createdAt is returned as the full long with no narrowing, unlike index and sequenceNumber.
    return proxyState.g().F(columnInfo.createdAtIndex);
  }

  @Override
  public String realmGet$text() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.textIndex);
  }

  @Override
  public boolean realmGet$internalNote() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.internalNoteIndex);
  }

  @Override
  public boolean realmGet$event() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.eventIndex);
  }

  @Override
  public CallEvent realmGet$callEvent() {
    proxyState.f().f();
    // When O(callEventIndex) is true the getter returns null without calling p. Otherwise p builds
    // the result from the value that u gives for that column. The next three reference getters
    // behave the same way.
    if (proxyState.g().O(columnInfo.callEventIndex)) {
      return null;
    }
    return proxyState.f().p(CallEvent.class, proxyState.g().u(columnInfo.callEventIndex), false, Collections.<String>emptyList());
  }

  @Override
  public VideoCallEvent realmGet$videoCallEvent() {
    proxyState.f().f();
    if (proxyState.g().O(columnInfo.videoCallEventIndex)) {
      return null;
    }
    return proxyState.f().p(VideoCallEvent.class, proxyState.g().u(columnInfo.videoCallEventIndex), false, Collections.<String>emptyList());
  }

  @Override
  public ActivityEvent realmGet$activityEvent() {
    proxyState.f().f();
    if (proxyState.g().O(columnInfo.activityEventIndex)) {
      return null;
    }
    return proxyState.f().p(ActivityEvent.class, proxyState.g().u(columnInfo.activityEventIndex), false, Collections.<String>emptyList());
  }

  @Override
  public MessageActor realmGet$actor() {
    proxyState.f().f();
    if (proxyState.g().O(columnInfo.actorIndex)) {
      return null;
    }
    return proxyState.f().p(MessageActor.class, proxyState.g().u(columnInfo.actorIndex), false, Collections.<String>emptyList());
  }

  @Override
  public String realmGet$messageDirection() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.messageDirectionIndex);
  }

  @Override
  public String realmGet$messageStyle() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.messageStyleIndex);
  }

  @Override
  public RealmList<MessageImageAttachment> realmGet$images() {
    proxyState.f().f();
    // use the cached value if available
    if (imagesRealmList != null) {
      return imagesRealmList;
    } else {
      // The wrapper is built from the OsList that G returns for the column, together with the
      // element class and the realm from proxyState.f(), and it is stored in the field before
      // being returned.
      OsList osList = proxyState.g().G(columnInfo.imagesIndex);
      imagesRealmList = new RealmList<MessageImageAttachment>(MessageImageAttachment.class, osList, proxyState.f());
      return imagesRealmList;
    }
  }

  @Override
  public RealmList<MessageVideoAttachment> realmGet$videos() {
    proxyState.f().f();
    // use the cached value if available
    if (videosRealmList != null) {
      return videosRealmList;
    } else {
      OsList osList = proxyState.g().G(columnInfo.videosIndex);
      videosRealmList = new RealmList<MessageVideoAttachment>(MessageVideoAttachment.class, osList, proxyState.f());
      return videosRealmList;
    }
  }

  @Override
  public RealmList<BannerAttachment> realmGet$banners() {
    proxyState.f().f();
    // use the cached value if available
    if (bannersRealmList != null) {
      return bannersRealmList;
    } else {
      OsList osList = proxyState.g().G(columnInfo.bannersIndex);
      bannersRealmList = new RealmList<BannerAttachment>(BannerAttachment.class, osList, proxyState.f());
      return bannersRealmList;
    }
  }

  @Override
  public RealmList<MessageProfileAttachment> realmGet$profiles() {
    proxyState.f().f();
    // use the cached value if available
    if (profilesRealmList != null) {
      return profilesRealmList;
    } else {
      OsList osList = proxyState.g().G(columnInfo.profilesIndex);
      profilesRealmList = new RealmList<MessageProfileAttachment>(MessageProfileAttachment.class, osList, proxyState.f());
      return profilesRealmList;
    }
  }

  @Override
  public RealmList<MessageAudioAttachment> realmGet$audios() {
    proxyState.f().f();
    // use the cached value if available
    if (audiosRealmList != null) {
      return audiosRealmList;
    } else {
      OsList osList = proxyState.g().G(columnInfo.audiosIndex);
      audiosRealmList = new RealmList<MessageAudioAttachment>(MessageAudioAttachment.class, osList, proxyState.f());
      return audiosRealmList;
    }
  }

  @Override
  public RealmList<ButtonItem> realmGet$buttonItems() {
    proxyState.f().f();
    // use the cached value if available
    if (buttonItemsRealmList != null) {
      return buttonItemsRealmList;
    } else {
      OsList osList = proxyState.g().G(columnInfo.buttonItemsIndex);
      buttonItemsRealmList = new RealmList<ButtonItem>(ButtonItem.class, osList, proxyState.f());
      return buttonItemsRealmList;
    }
  }

  @Override
  public RealmList<Page> realmGet$pages() {
    proxyState.f().f();
    // use the cached value if available
    if (pagesRealmList != null) {
      return pagesRealmList;
    } else {
      OsList osList = proxyState.g().G(columnInfo.pagesIndex);
      pagesRealmList = new RealmList<Page>(Page.class, osList, proxyState.f());
      return pagesRealmList;
    }
  }

  @Override
  public String realmGet$summaryMarkup() {
    proxyState.f().f();
    // This string and the remaining flags and titles are read directly on every call, with no
    // caching, unlike the list getters.
    return proxyState.g().Q(columnInfo.summaryMarkupIndex);
  }

  @Override
  public boolean realmGet$local() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.localIndex);
  }

  @Override
  public boolean realmGet$failed() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.failedIndex);
  }

  @Override
  public boolean realmGet$redacted() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.redactedIndex);
  }

  @Override
  public boolean realmGet$isVoiceCallOrVoicemail() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.isVoiceCallOrVoicemailIndex);
  }

  @Override
  public boolean realmGet$allowShowDelete() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.allowShowDeleteIndex);
  }

  @Override
  public String realmGet$deleteButtonTitle() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.deleteButtonTitleIndex);
  }

  @Override
  public boolean realmGet$allowShowRestore() {
    proxyState.f().f();
    return proxyState.g().E(columnInfo.allowShowRestoreIndex);
  }

  @Override
  public String realmGet$restoreButtonTitle() {
    proxyState.f().f();
    return proxyState.g().Q(columnInfo.restoreButtonTitleIndex);
  }

  @Override
  public int realmGet$sequenceNumber() {
    proxyState.f().f();
    // sequenceNumber is narrowed from long to int in the same way as index, so values above the
    // int range lose their upper bits.
    return (int) proxyState.g().F(columnInfo.sequenceNumberIndex);
  }
}
