/*
 * Groups string constants used as keys: a period list key, plus wheel item field keys for
 * selection, image, title, context, period id, lock and finish percent, and the type codes "1" and
 * "2".
 */
package app.constants;

public interface WheelStrings {
    public static final String PERIOD_LIST = "DA_PeriodList";
    public static final String WHEEL_IS_SELECT = "Enum_Wheel_IsSelect";
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";

    public static final String WHEEL_IMG = "Enum_Wheel_Img";
    public static final String WHEEL_TITLE = "Enum_Wheel_Title";
    public static final String WHEEL_CONTEXT = "Enum_Wheel_Context";
    public static final String WHEEL_PERIOD_ID = "Enum_Wheel_PeriodId";
    public static final String WHEEL_PERIOD_LOCK = "Enum_Wheel_PeriodLock";
    public static final String WHEEL_FINISH_PERCENT = "Enum_Wheel_FinishPercent";
}
