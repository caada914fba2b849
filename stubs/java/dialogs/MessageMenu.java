// Stand-in for a library's dialog button menu, which cannot be had here: three views with the
// message each one sends, and the handler told of every click.
package dialogs;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Three clickable views, each with its message, and the handler that hears about every click.
 */
public final class MessageMenu {
    public View firstView;
    public View secondView;
    public View thirdView;
    public Message firstMessage;
    public Message secondMessage;
    public Message thirdMessage;
    public Handler handler;
    public Object index;

    public MessageMenu() {
    }
}
