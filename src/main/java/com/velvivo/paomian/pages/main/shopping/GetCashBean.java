package com.velvivo.paomian.pages.main.shopping;

/**
 * A cash-out choice shown in a grid: amount, its label, and whether it is selected.
 */
public class GetCashBean {
    private String money;
    private String hourn;
    private boolean select;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getHourn() {
        return hourn;
    }

    public void setHourn(String hourn) {
        this.hourn = hourn;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
