// Stand-in for the live-classroom SDK (edusdk): events from inside a classroom.
package edusdk.interfaces;

public interface MeetingNotify {
    void onKickOut(int res);

    void onWarning(int code);

    void onClassBegin();

    boolean onClassDismiss();
}
