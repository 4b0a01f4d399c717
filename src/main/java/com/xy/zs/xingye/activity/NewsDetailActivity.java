/*
 * Loads the article through NewsDetailPresenter and its comments through CommentListPresenter,
 * both created in initData with the id read in getIntentData, and receives each answer through the
 * view interfaces it implements. The two presenters are kept in fields because later actions reuse
 * them: a like or a new comment calls getData on the article again, and a new comment also resets
 * the comment list. Like and comment presenters are created anew for each click. The comment list
 * is a single List shared with CommentListAdapter, so loadData changes it in place and then
 * notifies the adapter.
 */
package com.xy.zs.xingye.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.xy.zs.xingye.R;
import com.xy.zs.xingye.activity.base.BaseActivity2;
import com.xy.zs.xingye.adapter.CommentListAdapter;
import com.xy.zs.xingye.bean.Comment;
import com.xy.zs.xingye.bean.News;
import com.xy.zs.xingye.eventbus.ArticleZanEvent;
import com.xy.zs.xingye.persenter.CommentListPresenter;
import com.xy.zs.xingye.persenter.CommentPresenter;
import com.xy.zs.xingye.persenter.LikePresenter;
import com.xy.zs.xingye.persenter.NewsDetailPresenter;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.view.CommentListView;
import com.xy.zs.xingye.view.CommentView;
import com.xy.zs.xingye.view.LikeView;
import com.xy.zs.xingye.view.NewsDetailView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻详情: the article named by the "new" extra (its articleId), its likes and its comments. A
 * like is sent to the server, which answers with the new like state; the article is then reloaded
 * and the news lists are told (ArticleZanEvent). A comment is sent, and the comments are reloaded.
 */
public class NewsDetailActivity extends BaseActivity2 implements NewsDetailView, LikeView, CommentListView, CommentView {
    private TextView tv_title;
    private TextView tv_info;
    private WebView wv_content;
    private TextView tv_zan;
    private TextView tv_comment_count;
    private RecyclerView rv_comment;
    private TextView tv_more_comment;
    private EditText et_comment;
    private TextView tv_send;

    /**
     * Is -1 when the intent has no "new" extra; the presenters receive it as it is.
     */
    private int mArticleId;
    /**
     * Owned here and handed to the adapter in initView; loadData refills this same instance so the
     * adapter sees the change.
     */
    private List<Comment> mComments = new ArrayList<>();
    private CommentListAdapter mCommentAdapter;
    private NewsDetailPresenter mNewsDetailPresenter;
    private CommentListPresenter mCommentListPresenter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void getIntentData() {
        mArticleId = getIntent().getIntExtra("new", -1);
    }

    @Override
    public void initTitle() {
        iv_back.setImageResource(R.mipmap.up);
        iv_back.setVisibility(View.VISIBLE);
        tv_center_title.setVisibility(View.VISIBLE);
        tv_center_title.setText("新闻详情");
    }

    @Override
    public void initView() {
        super.initView();
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_info = (TextView) findViewById(R.id.tv_info);
        wv_content = (WebView) findViewById(R.id.wv_content);
        tv_zan = (TextView) findViewById(R.id.tv_zan);
        tv_comment_count = (TextView) findViewById(R.id.tv_comment_count);
        rv_comment = (RecyclerView) findViewById(R.id.rv_comment);
        tv_more_comment = (TextView) findViewById(R.id.tv_more_comment);
        et_comment = (EditText) findViewById(R.id.et_comment);
        tv_send = (TextView) findViewById(R.id.tv_send);

        rv_comment.setLayoutManager(new LinearLayoutManager(this));
        rv_comment.setNestedScrollingEnabled(false);
        mCommentAdapter = new CommentListAdapter(this, mComments);
        rv_comment.setAdapter(mCommentAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The article and the first comments are requested together, and each answer arrives
        // through its own callback, onSuccess or loadData.
        mNewsDetailPresenter = new NewsDetailPresenter(this, mArticleId);
        mNewsDetailPresenter.getData();
        mCommentListPresenter = new CommentListPresenter(this, mArticleId);
        mCommentListPresenter.getData(false);
    }

    @Override
    public void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.exitActivityAndBackAnim(NewsDetailActivity.this, true);
            }
        });
        tv_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new LikePresenter is made on each click; its answer comes to onLikeSuccess or
                // onLikeError.
                new LikePresenter(NewsDetailActivity.this, mArticleId).like();
            }
        });
        tv_more_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Further pages arrive in loadMoreData, or in loadNoData when there are none.
                mCommentListPresenter.getMoreData();
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so a comment made only of spaces counts as empty and is
                // refused.
                String comment = et_comment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    showToast("请输入评论内容");
                    return;
                }
                // Stays disabled until onCommentSuccess or onCommentError, so repeated taps can't
                // send the comment twice.
                tv_send.setEnabled(false);
                new CommentPresenter(NewsDetailActivity.this, mArticleId, comment).comment();
            }
        });
    }

    @Override
    public void onSuccess(News news) {
        tv_title.setText(news.title);
        // Without a house name only the time shows; otherwise the name, two spaces, then the time.
        tv_info.setText(TextUtils.isEmpty(news.house_name) ? news.createTime : news.house_name + "  " + news.createTime);
        // A null content loads as an empty page instead of passing null.
        wv_content.loadDataWithBaseURL("http://203.0.113.10/", news.content == null ? "" : news.content,
                "text/html", "utf-8", null);
        tv_zan.setText("赞 " + news.stars);
        // favour drives both the selected state and the text colour, with one colour when liked
        // and another when not.
        tv_zan.setSelected(news.favour);
        tv_zan.setTextColor(news.favour ? 0xfff43530 : 0xff999999);
        tv_comment_count.setText("评论（" + news.comment_count + "）");
    }

    @Override
    public void onLikeSuccess(String favour) {
        // The favour string isn't used: the posted event informs other screens, and reloading the
        // article brings the new count and state into onSuccess.
        EventBus.getDefault().post(new ArticleZanEvent());
        mNewsDetailPresenter.getData();
    }

    @Override
    public void onLikeError(String msg) {
        showToast(msg);
    }

    @Override
    public void loadData(List<Comment> data) {
        // Replaces the whole list, so a reload after a comment starts from the beginning; with no
        // comments the more button is hidden.
        mComments.clear();
        mComments.addAll(data);
        mCommentAdapter.notifyDataSetChanged();
        tv_more_comment.setVisibility(mComments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void loadMoreData(List<Comment> data) {
        mCommentAdapter.addItems(data);
    }

    @Override
    public void loadNoData() {
        // Hides the more button once the server has nothing further to send.
        tv_more_comment.setVisibility(View.GONE);
        showToast("没有更多评论了");
    }

    @Override
    public void onCommentSuccess(String msg) {
        // The button is re-enabled first so the user can send again; then the field is cleared and
        // both the comment list and the article's comment count are reloaded.
        tv_send.setEnabled(true);
        et_comment.setText("");
        Utils.hiddenKeyBoard(this);
        showToast(msg);
        mCommentListPresenter.getData(false);
        mNewsDetailPresenter.getData();
    }

    /**
     * The message has already been shown through loadError.
     */
    @Override
    public void onCommentError(String msg) {
        // Only the button needs restoring; the typed text stays so it can be sent again.
        tv_send.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView with the screen releases it.
        wv_content.destroy();
        super.onDestroy();
    }
}
