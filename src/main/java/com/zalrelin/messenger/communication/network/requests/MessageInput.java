/*
 * Holds the message being composed: text, uuid, destinations, attachments, buttons and an internal
 * flag. It is an observable model, so data-bound views refresh when setText or setInternal run.
 * The three lists are final and are filled by copying, and getDestinations also hands back a copy.
 * MessageInputBuilder gathers values, converts Endpoint responses to EndpointInput, and calls the
 * constructor. reset prepares the same object for the next message.
 */
package com.zalrelin.messenger.communication.network.requests;

import androidx.databinding.BaseObservable;

import com.zalrelin.messenger.communication.network.responses.Endpoint;
import com.zalrelin.messenger.communication.network.requests.AttachmentInput;
import com.zalrelin.messenger.communication.network.responses.ButtonInput;
import com.zalrelin.messenger.utils.ContactUtils;
import com.zalrelin.messenger.utils.CollectionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class MessageInput extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 9090368818335743620L;
    private final List<EndpointInput> destinations = new ArrayList<>();
    private final List<AttachmentInput> attachments = new ArrayList<>();
    private final List<ButtonInput> buttons = new ArrayList<>();
    private String uuid;
    private String text;
    private boolean internal;

    /**
     * Replaces the uuid with a fresh one from ContactUtils.newUuid. reset calls this so each new
     * message gets its own id.
     */
    public void generateNewUuid() {
        uuid = ContactUtils.newUuid();
    }

    /**
     * Returns a new list on each call, so callers can change it without touching this message's
     * destinations.
     */
    public List<EndpointInput> getDestinations() {
        return new ArrayList<>(destinations);
    }

    public String getText() {
        return text;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isInternal() {
        return internal;
    }

    /**
     * Empties the text and attachments and assigns a new uuid. Destinations, buttons and the
     * internal flag are kept, so the next message goes to the same destinations with the same
     * flag.
     */
    public void reset() {
        setText("");
        attachments.clear();
        generateNewUuid();
    }

    /**
     * Replaces the whole list with a copy of the argument. A null argument makes addAll throw
     * after the old entries have already been cleared.
     */
    public void setDestinations(List<EndpointInput> destinations) {
        this.destinations.clear();
        this.destinations.addAll(destinations);
    }

    public void setInternal(boolean internal) {
        this.internal = internal;
        // data binding property id
        notifyPropertyChanged(62);
    }

    public void setText(String text) {
        this.text = text;
        // data binding property id
        notifyPropertyChanged(111);
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * A null or empty list leaves the matching field empty. Otherwise the elements are copied, so
     * the caller's lists stay separate from this message.
     */
    public MessageInput(String uuid,
                        String text,
                        List<EndpointInput> destinations,
                        List<AttachmentInput> attachments,
                        List<ButtonInput> buttons,
                        boolean internal) {
        this.uuid = uuid;
        this.text = text;
        this.destinations.clear();
        if (destinations != null && destinations.size() > 0) {
            this.destinations.addAll(destinations);
        }
        this.attachments.clear();
        if (attachments != null && attachments.size() > 0) {
            this.attachments.addAll(attachments);
        }
        this.buttons.clear();
        if (buttons != null && buttons.size() > 0) {
            this.buttons.addAll(buttons);
        }
        this.internal = internal;
    }

    public static class MessageInputBuilder {
        private String uuid;
        private String text;
        private List<EndpointInput> destinations;
        private List<AttachmentInput> attachments;
        private List<ButtonInput> buttons;
        private boolean internal;

        public MessageInputBuilder() {
        }

        /**
         * Copies uuid, text, destinations, attachments and the internal flag, putting the lists
         * into new ones. Buttons are not copied, so they stay null unless setButtons is called,
         * and the built message then has none. A null input leaves the builder as if empty.
         */
        public MessageInputBuilder(MessageInput input) {
            if (input != null) {
                uuid = input.getUuid();
                text = input.getText();
                destinations = new ArrayList<>();
                destinations.addAll(input.getDestinations());
                attachments = new ArrayList<>();
                attachments.addAll(input.attachments);
                internal = input.isInternal();
            }
        }

        /**
         * Null lists are allowed here because the constructor skips them and leaves the matching
         * lists empty.
         */
        public MessageInput createMessageInput() {
            return new MessageInput(uuid,
                    text,
                    destinations,
                    attachments,
                    buttons,
                    internal);
        }

        public MessageInputBuilder setAttachments(List<AttachmentInput> attachments) {
            this.attachments = attachments;
            return this;
        }

        public MessageInputBuilder setButtons(List<ButtonInput> buttons) {
            this.buttons = buttons;
            return this;
        }

        /**
         * Maps each Endpoint to an EndpointInput of its channel and id, keeping the order; e.g.
         * two endpoints give two inputs. A null or empty list yields an empty destination list.
         */
        public MessageInputBuilder setDestinations(List<Endpoint> destinations) {
            List<EndpointInput> endpointInputList = new ArrayList<>();
            if (CollectionUtils.isNotEmpty(destinations)) {
                for (Endpoint destination : destinations) {
                    endpointInputList.add(new EndpointInput(destination.getChannelEnum(),
                            destination.getId()));
                }
            }
            this.destinations = endpointInputList;
            return this;
        }

        /**
         * Same mapping for a set, in the set's iteration order. This overload has no empty check,
         * so a null set throws a NullPointerException.
         */
        public MessageInputBuilder setDestinations(Set<Endpoint> destinations) {
            List<EndpointInput> endpointInputList = new ArrayList<>();
            for (Endpoint destination : destinations) {
                endpointInputList.add(new EndpointInput(destination.getChannelEnum(),
                        destination.getId()));
            }
            this.destinations = endpointInputList;
            return this;
        }

        public MessageInputBuilder setInternal(boolean internal) {
            this.internal = internal;
            return this;
        }

        public MessageInputBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public MessageInputBuilder setUuid(String uuid) {
            this.uuid = uuid;
            return this;
        }
    }
}
