// Stand-in for RongCloud's RichContentMessage: a message with a text content.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class RichContentMessage extends MessageContent {

    private final String content;

    public RichContentMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
