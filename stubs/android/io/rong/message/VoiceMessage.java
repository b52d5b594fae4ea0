// Stand-in for RongCloud's VoiceMessage (only its type is read by the app).
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class VoiceMessage extends MessageContent {
}
