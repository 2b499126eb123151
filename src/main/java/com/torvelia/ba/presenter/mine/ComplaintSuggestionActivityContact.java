package com.torvelia.ba.presenter.mine;

import com.torvelia.ba.bean.ComplaintType;
import com.landeto.common.presenter.BaseContract;

import java.io.File;
import java.util.List;

/**
 * 投诉建议 契约类
 */

public interface ComplaintSuggestionActivityContact {

    interface View extends BaseContract.View<Presenter> {
        void onGetComplaintType(List<ComplaintType> complaintTypes);

        void onSubmitComplaint();
    }

    interface Presenter extends BaseContract.Presenter {
        void getComplaintType();

        /**
         * files are the files sent with the complaint; type and contact are
         * forwarded unchanged.
         */
        void submitComplaint(int type, String content, String contact, List<File> files);
    }
}
