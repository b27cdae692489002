// Stand-in for the live-classroom SDK (edusdk): the answer to a join request.
package edusdk.interfaces;

public interface JoinmeetingCallBack {
    void callBack(int nRet);
}
