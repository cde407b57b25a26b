/*
 * Closeable handle that also implements d0_2 and exposes a SelectableChannel through channel().
 */
package net.welrira;

import java.io.Closeable;
import java.nio.channels.SelectableChannel;

import w6.d0_2;

public interface ChannelHandle extends Closeable, d0_2 {

    SelectableChannel channel();
}
