/*
 * Callbacks through which comment UI hands off actions on an article's two-level comments
 * (writing, liking, unliking, deleting and loading them) and leaves the actual work to the
 * implementer.
 */
package com.tool.audio.ui.comment;

import android.view.View;

public interface OpenCommentDialogListener {

    void startCommentFirstLevel(String mArticleId);

    void startCommentSecondLevel(String firstLevelCommentId, String mReplyId, String mReplyNickname);

    void sendCommentLike(String pid, String articleId, int position);

    void sendCancelCommentLike(String firstCommentId, int position);

    void sendDelComment(String pid, int position, String articleId, View view, boolean isFirst);

    void getFirstComment(String articleId);

    void getSecondCommentByFirstLevelId(String comment_id, String pid, String tag);

}
