/*
 * Plain data holder for a login notice's texts, numeric settings, id and key. The fields are
 * public and also have accessors; neither checks or converts values, so unset fields stay 0 or
 * null.
 */
package app.crash.model;

/**
 * Has only the implicit no-arg constructor, so instances are filled field by field.
 */
public class LoginNotice {

    public int buttonAction;

    public String title;

    public String tip;

    public int showLimit;

    public int showRule;

    public int id;

    public String key;

    public String getTip() {
        return tip;
    }

    public void setButtonAction(int buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setShowLimit(int showLimit) {
        this.showLimit = showLimit;
    }

    public void setShowRule(int showRule) {
        this.showRule = showRule;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return this.key;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getButtonAction() {
        return this.buttonAction;
    }

    public int getShowLimit() {
        return this.showLimit;
    }

    public int getId() {
        return this.id;
    }

    public int getShowRule() {
        return this.showRule;
    }

    public String getTitle() {
        return this.title;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
