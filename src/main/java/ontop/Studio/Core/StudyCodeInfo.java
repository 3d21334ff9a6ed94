package ontop.Studio.Core;

/**
 * A learned door-contact sensor: the code it sends and the alias the user gave it.
 */
public class StudyCodeInfo {
    private String alias;
    private String codeValue;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }
}
