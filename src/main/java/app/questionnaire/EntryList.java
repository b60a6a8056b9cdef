package app.questionnaire;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.util.List;

public final class EntryList extends com.google.protobuf.GeneratedMessageLite<EntryList, EntryList.Builder> implements MessageLiteOrBuilder {
   public static final int ENTRIES_FIELD_NUMBER = 1;
   private com.google.protobuf.Internal.ProtobufList<EntryList.Entry> entries_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
   private static final EntryList DEFAULT_INSTANCE;
   private static volatile Parser<EntryList> PARSER;

   private EntryList() {
   }

   private void addAllEntries(Iterable<? extends EntryList.Entry> values) {
      this.ensureEntriesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(values, this.entries_);
   }

   private void ensureEntriesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<EntryList.Entry> tmp = this.entries_;
      if (!tmp.isModifiable()) {
         this.entries_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }

   }

   public static EntryList getDefault() {
      return DEFAULT_INSTANCE;
   }

   public static EntryList.Builder newBuilder() {
      return (EntryList.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public List<EntryList.Entry> getEntriesList() {
      return this.entries_;
   }

   @Override
   protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new EntryList();
      case NEW_BUILDER:
         return new EntryList.Builder();
      case BUILD_MESSAGE_INFO:
         Object[] objects = new Object[]{"entries_", EntryList.Entry.class};
         return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser<EntryList> parser = PARSER;
         if (parser == null) {
            synchronized(EntryList.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      default:
         throw null;
      }
   }

   static {
      DEFAULT_INSTANCE = new EntryList();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EntryList.class, DEFAULT_INSTANCE);
   }

   public static final class Entry extends com.google.protobuf.GeneratedMessageLite<EntryList.Entry, EntryList.Entry.Builder> implements MessageLiteOrBuilder {
      public static final int NAME_FIELD_NUMBER = 1;
      private String name_ = "";
      public static final int MEDIA_FIELD_NUMBER = 2;
      private com.google.protobuf.Internal.ProtobufList<EntryList.Entry.MediaItem> media_ = com.google.protobuf.GeneratedMessageLite.emptyProtobufList();
      private static final EntryList.Entry DEFAULT_INSTANCE;
      private static volatile Parser<EntryList.Entry> PARSER;

      private Entry() {
      }

      private void addAllMedia(Iterable<? extends EntryList.Entry.MediaItem> values) {
         this.ensureMediaIsMutable();
         com.google.protobuf.AbstractMessageLite.addAll(values, this.media_);
      }

      private void ensureMediaIsMutable() {
         com.google.protobuf.Internal.ProtobufList<EntryList.Entry.MediaItem> tmp = this.media_;
         if (!tmp.isModifiable()) {
            this.media_ = com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }

      }

      public static EntryList.Entry.Builder newBuilder() {
         return (EntryList.Entry.Builder)DEFAULT_INSTANCE.createBuilder();
      }

      private void setName(String value) {
         value.getClass();
         this.name_ = value;
      }

      public List<EntryList.Entry.MediaItem> getMediaList() {
         return this.media_;
      }

      @Override
      protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
         switch(method) {
         case NEW_MUTABLE_INSTANCE:
            return new EntryList.Entry();
         case NEW_BUILDER:
            return new EntryList.Entry.Builder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"name_", "media_", EntryList.Entry.MediaItem.class};
            return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0208\u0002\u001b", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser<EntryList.Entry> parser = PARSER;
            if (parser == null) {
               synchronized(EntryList.Entry.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         default:
            throw null;
         }
      }

      static {
         DEFAULT_INSTANCE = new EntryList.Entry();
         com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EntryList.Entry.class, DEFAULT_INSTANCE);
      }

      public static final class MediaItem extends com.google.protobuf.GeneratedMessageLite<EntryList.Entry.MediaItem, EntryList.Entry.MediaItem.Builder> implements MessageLiteOrBuilder {
         private int bitField0_;
         public static final int ID_FIELD_NUMBER = 4;
         private ItemId id_;
         public static final int LINK_FIELD_NUMBER = 1;
         private String link_ = "";
         public static final int SLOT_ID_FIELD_NUMBER = 2;
         private String slotId_ = "";
         public static final int NAME_FIELD_NUMBER = 3;
         private String name_ = "";
         public static final int THUMBNAIL_LINK_FIELD_NUMBER = 5;
         private String thumbnailLink_ = "";
         private static final EntryList.Entry.MediaItem DEFAULT_INSTANCE;
         private static volatile Parser<EntryList.Entry.MediaItem> PARSER;

         private MediaItem() {
         }

         public static EntryList.Entry.MediaItem.Builder newBuilder() {
            return (EntryList.Entry.MediaItem.Builder)DEFAULT_INSTANCE.createBuilder();
         }

         private void setId(ItemId value) {
            value.getClass();
            this.id_ = value;
            this.bitField0_ |= 1;
         }

         private void setLink(String value) {
            value.getClass();
            this.link_ = value;
         }

         private void setName(String value) {
            value.getClass();
            this.name_ = value;
         }

         private void setSlotId(String value) {
            value.getClass();
            this.slotId_ = value;
         }

         private void setThumbnailLink(String value) {
            value.getClass();
            this.thumbnailLink_ = value;
         }

         public ItemId getId() {
            return this.id_ == null ? ItemId.getDefault() : this.id_;
         }

         public String getLink() {
            return this.link_;
         }

         public String getName() {
            return this.name_;
         }

         public String getSlotId() {
            return this.slotId_;
         }

         @Override
         protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch(method) {
            case NEW_MUTABLE_INSTANCE:
               return new EntryList.Entry.MediaItem();
            case NEW_BUILDER:
               return new EntryList.Entry.MediaItem.Builder();
            case BUILD_MESSAGE_INFO:
               Object[] objects = new Object[]{"bitField0_", "link_", "slotId_", "name_", "id_", "thumbnailLink_"};
               return com.google.protobuf.GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u1009\u0000\u0005\u0208", objects);
            case GET_DEFAULT_INSTANCE:
               return DEFAULT_INSTANCE;
            case GET_PARSER:
               Parser<EntryList.Entry.MediaItem> parser = PARSER;
               if (parser == null) {
                  synchronized(EntryList.Entry.MediaItem.class) {
                     parser = PARSER;
                     if (parser == null) {
                        parser = new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                     }
                  }
               }

               return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
               return (byte)1;
            default:
               throw null;
            }
         }

         static {
            DEFAULT_INSTANCE = new EntryList.Entry.MediaItem();
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(EntryList.Entry.MediaItem.class, DEFAULT_INSTANCE);
         }

         public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EntryList.Entry.MediaItem, EntryList.Entry.MediaItem.Builder> implements MessageLiteOrBuilder {
            public EntryList.Entry.MediaItem.Builder setId(ItemId value) {
               this.copyOnWrite();
               ((EntryList.Entry.MediaItem)this.instance).setId(value);
               return this;
            }

            public EntryList.Entry.MediaItem.Builder setLink(String value) {
               this.copyOnWrite();
               ((EntryList.Entry.MediaItem)this.instance).setLink(value);
               return this;
            }

            public EntryList.Entry.MediaItem.Builder setName(String value) {
               this.copyOnWrite();
               ((EntryList.Entry.MediaItem)this.instance).setName(value);
               return this;
            }

            public EntryList.Entry.MediaItem.Builder setSlotId(String value) {
               this.copyOnWrite();
               ((EntryList.Entry.MediaItem)this.instance).setSlotId(value);
               return this;
            }

            public EntryList.Entry.MediaItem.Builder setThumbnailLink(String value) {
               this.copyOnWrite();
               ((EntryList.Entry.MediaItem)this.instance).setThumbnailLink(value);
               return this;
            }

            private Builder() {
               super(EntryList.Entry.MediaItem.DEFAULT_INSTANCE);
            }
         }
      }

      public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EntryList.Entry, EntryList.Entry.Builder> implements MessageLiteOrBuilder {
         public EntryList.Entry.Builder addAllMedia(Iterable<? extends EntryList.Entry.MediaItem> values) {
            this.copyOnWrite();
            ((EntryList.Entry)this.instance).addAllMedia(values);
            return this;
         }

         public EntryList.Entry.Builder setName(String value) {
            this.copyOnWrite();
            ((EntryList.Entry)this.instance).setName(value);
            return this;
         }

         private Builder() {
            super(EntryList.Entry.DEFAULT_INSTANCE);
         }
      }
   }

   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<EntryList, EntryList.Builder> implements MessageLiteOrBuilder {
      public EntryList.Builder addAllEntries(Iterable<? extends EntryList.Entry> values) {
         this.copyOnWrite();
         ((EntryList)this.instance).addAllEntries(values);
         return this;
      }

      private Builder() {
         super(EntryList.DEFAULT_INSTANCE);
      }
   }
}
