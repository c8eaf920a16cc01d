package com.brareto;

public final class NativeBridge {
    public static final int CODE_8 = 8;
    public static final int CODE_7 = 7;
    public static final int CODE_6 = 6;
    public static final int CODE_5 = 5;
    public static final int CODE_3 = 3;
    public static final int CODE_1 = 1;
    public static final int CODE_4 = 4;
    public static final int CODE_2 = 2;
    public static final int CODE_0 = 0;

    private static Listener listener;


    private NativeBridge() {
    }

    public static void setListener(Listener listener) {
        NativeBridge.listener = listener;
    }

    public static void notifyLoaded() {
        if (null != listener) {
            listener.onLoaded();
        }
    }

    public static void notifyResult(int index) {
        if (null != listener) {
            listener.onResult(index);
        }
    }


    public static native boolean AsmGzBeHf(String str, int i);

    public static native void BKKRxQVRJzuokgZfJ(String str, int i, int i2, int i3, int i4);

    public static native boolean BbjAKfvifHgAsNsvW(String str);

    public static native boolean ERIktl(String str, String str2);

    public static native int ETZQzzoDtlBReDMyYO(String str);

    public static native String HYTHS(String str);

    public static native void HdZcCz(String str);

    public static native void IEvCmM(int i);

    public static native void JVzdJM();

    public static native boolean LHkrYAYFYbPgJA();

    public static native void LwOcsW(String str);

    public static native void NHUArWqbwBxxULqdc(int i);

    public static native void PKchfvcY(String str);

    public static native void QHuQuA();

    public static native void RGHQlYjA();

    public static native void Srqjwd(String str);

    public static native String TWyiJVNyWFCbVLT(String str, int i, int i2, int i3, int i4, int i5);

    public static native void UIIgA(int i, int i2);

    public static native String UkOvnEzCVLcYAGjTfZ(String str);

    public static native void VCZcnopRKEKN(boolean z);

    public static native void WdLsFUHR(int i, int i2, int i3, String str);

    public static native int WhSoiJfR(String str);

    public static native boolean YisK();

    public static native void bdQJl(String str);

    public static native String eAYetQTeLPvgHClxgp(String str);

    public static native void eELrdcsGnRQv(int i, String str);

    public static native void efmAVUC(int i, int i2, int i3);

    public static native boolean hGzLLGp(String str);

    public static native void hSulHMOKlZjs();

    public static native void hzbjZRspjlpv(String str);

    public static native void icYFydTdACmXICSQRwXz(int i, int i2);

    public static native boolean ldYI(String str);

    public static native int mdSWDbZtQyovLJk(String str, int i, int i2);

    public static native int nNxGxewIerSzjTJnFY();

    public static native boolean ngmiPkWnNOoufkTwAppB();

    public static native String nkLUJM(String str);

    public static native void nsYDuFGSYcfECG(int i, int i2);

    public static native void oOvNO(int i);

    public static native boolean oktFms(String str);

    public static native void oviDAC(String str, int i, int i2);

    public static native boolean pFBYVlzLBrJLYhdVbkIe(String str);

    public static native boolean psuKhndzH(String str);

    public static native void qEYvAWB(String str);

    public static native void qONYsOMKJzeP(int i, int i2);

    public static native String ruJFSYgzdTifSdiX(String str, String str2);

    public static native int sCATVUbysKnE();

    public static native boolean sJJksWmtdGUuX(String str);

    public static native int tjkXOPSBR();

    public static native void ucicZjAHuPYMjP();

    public static native void udikqG(String str);

    public static native String vzCHFcg(String str);

    public static native void xJyqhcdGc(String str);

    public static native void xSTtjxyHtRQGLlICMHmW(int i, int i2, int i3);

    public static native int zhFDF();

    public interface Listener {
        void onLoaded();

        void onResult(int type);
    }
}
