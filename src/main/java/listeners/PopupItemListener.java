package listeners;

/**
 * Listener slot of AppPopupMenu; item clicks are handled by AppActionClickListener.
 */
public interface PopupItemListener {
}
