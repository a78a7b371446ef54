package uni.haoshun.io.uniplugin_sms;

/** SMSApi's answer to JS: type is "success" or "error". */
public class Result {
    /**
     * Stays null until setType is called.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
