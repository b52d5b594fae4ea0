// Stand-in for RongCloud's ImageMessage (only its type is read by the app).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class ImageMessage extends MessageContent {
}
