package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The renewal notice's button: hands the notice's id to the action (the controller records it as dismissed). */
public final class NoticeAction implements Function0 {
    public final Function1 action;
    public final PlanNotice notice;
    public final byte kind;

    public NoticeAction(Function1 action, PlanNotice notice, byte kind) {
        this.action = action;
        this.notice = notice;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        action.invoke(notice.id());
        return kotlin.Unit.INSTANCE;
    }
}
