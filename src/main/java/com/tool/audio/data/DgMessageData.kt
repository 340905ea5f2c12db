/*
 * Carries a message string, two button labels and an optional callback for each button.
 */
package com.tool.audio.data

class DgMessageData(
    contextStr:String,
    btnOkStr:String,
    btnCancel:String,
    okCb:(()->Unit)?,
    cancelCb:(()->Unit)?
) {
    /**
     * Holds the message text passed in as contextStr, not an Android Context.
     */
    var mContext = contextStr

    var mBtnOkStr = btnOkStr

    var mBtnCancelStr = btnCancel

    var mOkCb : (()->Unit)? = okCb

    var mCancelCb : (()->Unit)? = cancelCb
}
