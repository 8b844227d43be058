/*
 * Runs a combined search screen: each change of the input text queries local friends, teams and
 * message records through ContactDataAdapter and also sends the keyword to a remote user search.
 * initView builds the adapter with a grouping strategy, a row holder per item type, a footer and
 * an empty view, and requests the member lists of all teams. initData prepares the two
 * RecyclerViews and shows the keyboard. Clicking a result opens a P2P chat, a team chat, a message
 * list or an anchored message, depending on the item type.
 */
package com.pelrevel.nim.module.chat.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.business.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.business.contact.core.item.ContactItem;
import com.netease.nim.uikit.business.contact.core.item.MsgItem;
import com.netease.nim.uikit.business.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.business.contact.core.model.ContactGroupStrategy;
import com.netease.nim.uikit.business.contact.core.provider.ContactDataProvider;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.netease.nimlib.sdk.team.model.Team;
import com.pelrevel.library.widget.ListViewForScrollView;
import com.pelrevel.nim.api.result.entity.CustomerAndSubscribeEntity;
import com.pelrevel.nim.contact.core.holder.ContactHolder;
import com.pelrevel.nim.contact.core.holder.LabelHolder;
import com.pelrevel.nim.contact.core.holder.MsgHolder;
import com.pelrevel.nim.jdwl.R;
import com.pelrevel.nim.module.chat.adapter.CustomerAdapter;
import com.pelrevel.nim.module.chat.adapter.SubscribeAdapter;
import com.pelrevel.nim.network.RetryWithDelay;
import com.pelrevel.nim.network.TeamApiService;

import lib.common.core.base.BaseMvpFragment;
import lib.common.core.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天搜索
 */

public class SearchFragment extends BaseMvpFragment implements AdapterView.OnItemClickListener, ContactDataAdapter.OnItemContentClickListener {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.searchResultList)
    ListViewForScrollView mList;
    @BindView(R.id.rv_customer)
    RecyclerView rv_customer;
    @BindView(R.id.rv_subscrible)
    RecyclerView rv_subscrible;
    List<CustomerAndSubscribeEntity.SubNumsBean> subscribeResults;
    List<CustomerAndSubscribeEntity.CustomerListBean> customerResults;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_subscrible)
    TextView tv_subscrible;
    /**
     * Created in initView; onContentChanged runs searches only once it is set.
     */
    private ContactDataAdapter contactAdapter;
    private LinearLayout footerContactLayout;
    private LinearLayout footerContentLayout;
    /**
     * Inflated by createEmptyView and attached to mList's parent; onContentChanged toggles its
     * inner layout_empty section.
     */
    private View emptyView;
    private View footerView;
    private TextView footerContentText;
    private TextView emptyContentText;
    private TextView footerBottomText;
    SubscribeAdapter subscribeAdapter;
    CustomerAdapter customerAdapter;

    public static SearchFragment newInstance() {
        Bundle bundle = new Bundle();
        SearchFragment fragment = new SearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Groups results by item type: 1 to friends, 2 to teams, 4 to message records, each with its
     * own heading text; belongs returns null for any other type.
     */
    private static class SearchGroupStrategy extends ContactGroupStrategy {
        public static final String GROUP_FRIEND = "FRIEND";
        public static final String GROUP_TEAM = "TEAM";
        public static final String GROUP_MSG = "MSG";

        SearchGroupStrategy() {
            add("?", 0, "");
            add(GROUP_FRIEND, 1, "好友");
            add(GROUP_TEAM, 2, "群组");
            add(GROUP_MSG, 3, "聊天记录");
        }

        @Override
        public String belongs(AbsContactItem item) {
            // The same type numbers are passed to ContactDataProvider and addViewHolder in
            // initView, so all three places must agree.
            int type = item.getItemType();
            switch (type) {
                case 1:
                    return GROUP_FRIEND;
                case 2:
                    return GROUP_TEAM;
                case 4:
                    return GROUP_MSG;
            }

            return null;
        }
    }

    /**
     * layout_empty starts hidden so an empty query shows nothing; the view is added to mList's
     * parent because ListView only toggles an empty view's visibility and does not attach it to
     * the layout.
     */
    private View createEmptyView() {
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_empty, null);
        emptyContentText = (TextView) emptyView.findViewById(R.id.tv_content);
        emptyView.findViewById(R.id.layout_empty).setVisibility(View.GONE);
        ((ViewGroup) mList.getParent()).addView(emptyView);
        return emptyView;

    }

    /**
     * The request runs on an io thread, its result is handled on the main thread by
     * SearchResultCallback, and bindToLifecycle ties it to the fragment's lifecycle; failures
     * first go through RetryWithDelay with the arguments shown.
     */
    private void searchRemote(String keyword) {
        TeamApiService.getInstance().searchUsers(keyword)
                .retryWhen(new RetryWithDelay(1, 1000))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new SearchResultCallback(this));
    }

    /**
     * The footer's two rows get their own click listeners for contact and content search;
     * footerContentText and footerBottomText echo the keyword set in onContentChanged.
     */
    private View createFooterView() {
        footerView = LayoutInflater.from(mContext).inflate(R.layout.layout_search_footer, null);
        footerContentLayout = (LinearLayout) footerView.findViewById(R.id.ll_search_content);
        footerContactLayout = (LinearLayout) footerView.findViewById(R.id.ll_search_contact);
        footerContentText = (TextView) footerView.findViewById(R.id.tv_search_content);
        footerBottomText = (TextView) footerView.findViewById(R.id.tv_search_content_bootom);
        footerContactLayout.setOnClickListener(new SearchContactClickListener(this));
        footerContentLayout.setOnClickListener(new SearchContentClickListener(this));
        return footerView;
    }

    @Override
    public void OnItemContentClick(int position) {
        hideSoftInput();
        // Positions come from the adapter; an item whose type is not 1, 2 or 4 falls through the
        // switch without any action.
        AbsContactItem item = (AbsContactItem) contactAdapter.getItem(position);
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                // start p2p chat
                ContactItem c = (ContactItem) item;
                P2PChatFragment.showP2PFragment(this, c.getContact().getContactId(), null);
                break;
            case 2:
                // start team chat
                ContactItem team = (ContactItem) item;
                TeamChatFragment.showTeamFragment(this, team.getContact().getContactId());
                break;
            case 4:
                MsgItem msgItem = (MsgItem) item;
                MsgIndexRecord record = msgItem.getRecord();
                // A record matching more than one message opens SearchMessageListFragment; a
                // single match opens the chat anchored at that message. Example: a contact with 3
                // hits opens the list, one with 1 hit opens the chat.
                if (record.getCount() > 1) {
                    // 打开二级
                    start(SearchMessageListFragment.newInstance(record));
                } else {
                    // 直接定位消息
                    IMMessage message = record.getMessage();
                    // The session type picks the screen: P2P goes to P2PChatFragment, every other
                    // type to TeamChatFragment.showAnchor.
                    if (message.getSessionType() == SessionTypeEnum.P2P) {
                        P2PChatFragment.showP2PFragment(this, msgItem.getContact().getContactId(), message);
                    } else {
                        TeamChatFragment.showAnchor(this, msgItem.getContact().getContactId(), message);
                    }

                }
                break;
        }
    }

    @Override
    public void OnItemContentLongClick(int position) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // Empty result lists and vertical layout managers for the two RecyclerViews.
        subscribeResults = new ArrayList<>();
        customerResults = new ArrayList<>();
        rv_subscrible.setLayoutManager(new LinearLayoutManager(mActivity));
        rv_customer.setLayoutManager(new LinearLayoutManager(mActivity));
        // Focuses the input and raises the keyboard so typing can start at once.
        mEtContent.setFocusable(true);
        showSoftInput(mEtContent);
    }

    @Override
    protected void initView() {
        SearchGroupStrategy strategy = new SearchGroupStrategy();
        // Provider types 1, 2 and 4 match the groups in SearchGroupStrategy; setSearchMember(true)
        // turns on member search in the provider.
        ContactDataProvider provider = new ContactDataProvider(1, 2, 4);
        provider.setSearchMember(true);
        contactAdapter = new ContactDataAdapter(getActivity(), strategy, provider);

        // Rows of type -1 use LabelHolder, friend and team rows share ContactHolder, and message
        // rows use MsgHolder.
        contactAdapter.addViewHolder(-1, LabelHolder.class);
        contactAdapter.addViewHolder(1, ContactHolder.class);
        contactAdapter.addViewHolder(2, ContactHolder.class);
        contactAdapter.addViewHolder(4, MsgHolder.class);
        // The footer is added before setAdapter, which older ListView versions require for
        // footers.
        mList.addFooterView(createFooterView());
        mList.setAdapter(contactAdapter);
        contactAdapter.setOnItemContentClickListener(this);
        mList.setOnScrollListener(new SearchScrollListener(this));
        // setEmptyView only controls visibility; createEmptyView has already placed the view in
        // the layout.
        mList.setEmptyView(createEmptyView());
        mEtContent.setOnEditorActionListener(new SearchEditorActionListener(this));

        // Requests the member list of each team known to the team provider, one call per team,
        // each answered by its own SearchTeamMemberCallback.
        for (Team t : NimUIKit.getTeamProvider().getAllTeams()) {
            NimUIKit.getTeamProvider().fetchTeamMemberList(t.getId(), new SearchTeamMemberCallback(this));
        }

    }

    @OnTextChanged(value = R.id.et_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onContentChanged(CharSequence c) {
        // Returns until initView has built the empty view, so text changes before that do nothing.
        if (emptyContentText == null) {
            return;
        }
        // The callback argument is ignored; the current text is read from the field instead.
        String content = mEtContent.getText().toString();
        emptyContentText.setText(TextUtils.isEmpty(content) ? "" : content);
        footerContentText.setText(TextUtils.isEmpty(content) ? "" : content);
        footerBottomText.setText(!TextUtils.isEmpty(content) ? content : "");
        // A non-empty keyword shows the clear button, the result list and the empty view's
        // content; an empty keyword hides all three.
        if (!TextUtils.isEmpty(content)) {
            mIvClear.setVisibility(View.VISIBLE);
            mList.setVisibility(View.VISIBLE);
            emptyView.findViewById(R.id.layout_empty).setVisibility(View.VISIBLE);
        } else {
            mIvClear.setVisibility(View.GONE);
            mList.setVisibility(View.GONE);
            emptyView.findViewById(R.id.layout_empty).setVisibility(View.GONE);
        }
        // Every change, including clearing to "", starts a remote search and a local query.
        // Example: typing "ab" one letter at a time sends "a" and then "ab" to both.
        if (contactAdapter != null) {
            searchRemote(content);
            contactAdapter.query(content);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The keyboard is hidden once the view goes away.
        hideSoftInput();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        hideSoftInput();
        // Same handling as OnItemContentClick, for clicks reported through AdapterView.
        AbsContactItem item = (AbsContactItem) contactAdapter.getItem(position);
        int itemType = item.getItemType();
        switch (itemType) {
            case 1:
                // start p2p chat
                ContactItem c = (ContactItem) item;
                P2PChatFragment.showP2PFragment(this, c.getContact().getContactId(), null);
                break;
            case 2:
                // start team chat
                ContactItem team = (ContactItem) item;
                TeamChatFragment.showTeamFragment(this, team.getContact().getContactId());
                break;
            case 4:
                MsgItem msgItem = (MsgItem) item;
                MsgIndexRecord record = msgItem.getRecord();
                if (record.getCount() > 1) {
                    // 打开二级
                    start(SearchMessageListFragment.newInstance(record));
                } else {
                    // 直接定位消息
                    IMMessage message = record.getMessage();
                    if (message.getSessionType() == SessionTypeEnum.P2P) {
                        P2PChatFragment.showP2PFragment(this, msgItem.getContact().getContactId(), message);
                    } else {
                        TeamChatFragment.showAnchor(this, msgItem.getContact().getContactId(), message);
                    }

                }
                break;
        }
    }

    @OnClick({R.id.iv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Setting "" fires onContentChanged through the bound TextWatcher, which hides the
                // list, the clear button and the empty content.
                mEtContent.setText("");
                break;
            case R.id.tv_cancel:
                // Cancel leaves the screen through pop().
                pop();
                break;
        }
    }
}
