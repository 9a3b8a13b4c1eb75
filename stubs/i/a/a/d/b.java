// Stand-in for the app-open ad manager's option that the splash passes (no ad service here).
package i.a.a.d;

public enum b {
    c
}
